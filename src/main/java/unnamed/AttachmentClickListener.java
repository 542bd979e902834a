/*
 * Opens the image dialog activity for one attachment when its view is clicked, passing the
 * attachment's source id as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ImageViewDialogActivity;
import cn.ralrotra.client2177676.view.ActionView;

public final class AttachmentClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private Attachment attachment;

  public AttachmentClickListener(ActionView view, Attachment attachment)
  {
    this.view = view;
    this.attachment = attachment;
  }

  @Override
  public final void onClick(View v)
  {
    // The intent is built from the action view's activity rather than the clicked view's context,
    // and that same activity starts it.
    Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.attachment.sourceId);
    ActionView.getActivity(this.view).startActivity(intent);
  }
}

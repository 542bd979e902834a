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

  public AttachmentClickListener(ActionView paramActionView, Attachment paramAttachment)
  {
    this.view = paramActionView;
    this.attachment = paramAttachment;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.attachment.sourceId);
    ActionView.getActivity(this.view).startActivity(localIntent);
  }
}

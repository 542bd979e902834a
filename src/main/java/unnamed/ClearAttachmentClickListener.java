/*
 * Removes the attached file from the action view by clearing its file URI. It then shows the
 * attach row again and hides the row that displayed the attached file.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2177676.view.ActionView;

public final class ClearAttachmentClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public ClearAttachmentClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionView.setFileUri(this.view, (Uri)null);
    ActionView.getAttachRow(this.view).setVisibility(View.VISIBLE);
    ActionView.getAttachedFileRow(this.view).setVisibility(View.GONE);
  }
}

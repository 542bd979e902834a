package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2177676.view.ActionView;

public final class ClearAttachmentClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public ClearAttachmentClickListener(ActionView paramActionView)
  {
    this.view = paramActionView;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionView.setFileUri(this.view, (Uri)null);
    ActionView.getAttachRow(this.view).setVisibility(0);
    ActionView.getAttachedFileRow(this.view).setVisibility(8);
  }
}

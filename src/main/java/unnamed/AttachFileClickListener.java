package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.FileListActivity;
import cn.ralrotra.client2177676.view.ActionView;

public final class AttachFileClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public AttachFileClickListener(ActionView paramActionView)
  {
    this.view = paramActionView;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(paramView.getContext(), FileListActivity.class);
    localIntent.putExtra("isExtends", true);
    ActionView.getActivity(this.view).startActivityForResult(localIntent, 3);
  }
}

/*
 * Opens the file list activity for a result when clicked. The chosen file comes back to the action
 * view's activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.FileListActivity;
import cn.ralrotra.client2177676.view.ActionView;

public final class AttachFileClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public AttachFileClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(v.getContext(), FileListActivity.class);
    intent.putExtra("isExtends", true);
    // startActivityForResult delivers the reply to this activity's onActivityResult with request
    // code 3, so the handler there must match this number.
    ActionView.getActivity(this.view).startActivityForResult(intent, 3);
  }
}

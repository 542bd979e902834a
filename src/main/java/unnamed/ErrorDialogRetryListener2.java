package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ActionView;

final class ErrorDialogRetryListener2
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable2 parent;

  ErrorDialogRetryListener2(ErrorDialogRunnable2 paramErrorDialogRunnable2)
  {
    this.parent = paramErrorDialogRunnable2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getProgressDialog(this.parent.host.view).show();
    new Thread(ActionView.getLoadRunnable(this.parent.host.view)).start();
  }
}

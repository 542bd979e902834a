/*
 * Retries loading after an error: shows the action view's progress dialog, then runs the view's
 * load runnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ActionView;

final class ErrorDialogRetryListener2
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable2 parent;

  ErrorDialogRetryListener2(ErrorDialogRunnable2 dialogRunnable)
  {
    this.parent = dialogRunnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getProgressDialog(this.parent.host.view).show();
    // Each press starts a new thread, so the load work does not run on the UI thread.
    new Thread(ActionView.getLoadRunnable(this.parent.host.view)).start();
  }
}

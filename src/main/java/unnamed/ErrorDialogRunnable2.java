/*
 * Shows an error dialog on the action view's activity with the exception's message, a retry button
 * and a close button, then marks the view as loaded.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.ActionView;
import cn.ralrotra.client2177676.R;

final class ErrorDialogRunnable2
  implements Runnable
{
  final ActionHolder host;
  private Exception error;

  ErrorDialogRunnable2(ActionHolder holder, Exception error)
  {
    this.host = holder;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      // Each button gets its own listener that holds this runnable and reads host from it.
      new AlertDialog.Builder(ActionView.getActivity(this.host.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new ErrorDialogRetryListener2(this)).setNegativeButton(R.string.dialog_close, new ErrorDialogCancelListener(this)).show();
      // Runs only if show() returned; if building or showing the dialog throws, the empty catch
      // skips this call.
      ActionView.setLoaded(this.host.view, Boolean.valueOf(true));
      return;
    }
    catch (Exception e)
    {
    }
  }
}

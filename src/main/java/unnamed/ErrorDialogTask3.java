/*
 * Shows an error dialog on the host activity with the exception's message. Retry restarts content
 * loading through RetryOnClickListener, and back finishes the activity through
 * FinishOnClickListener. Unlike ErrorDialogRunnable2, it has no catch around building or showing
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.R;

final class ErrorDialogTask3
  implements Runnable
{
  final ActivityHost host;
  private Exception error;

  ErrorDialogTask3(ActivityHost host, Exception error)
  {
    this.host = host;
    this.error = error;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(this.host.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new RetryOnClickListener(this)).setNegativeButton(R.string.dialog_back, new FinishOnClickListener(this)).show();
  }
}

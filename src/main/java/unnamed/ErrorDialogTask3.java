package unnamed;

import android.app.AlertDialog;

final class ErrorDialogTask3
  implements Runnable
{
  final ActivityHost host;
  private Exception error;

  ErrorDialogTask3(ActivityHost paramActivityHost, Exception paramException)
  {
    this.host = paramActivityHost;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(this.host.activity).setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new RetryOnClickListener(this)).setNegativeButton(2131165262, new FinishOnClickListener(this)).show();
  }
}

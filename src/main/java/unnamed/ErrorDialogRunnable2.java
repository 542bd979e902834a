package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.ActionView;

final class ErrorDialogRunnable2
  implements Runnable
{
  final ActionHolder host;
  private Exception error;

  ErrorDialogRunnable2(ActionHolder paramActionHolder, Exception paramException)
  {
    this.host = paramActionHolder;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(this.host.view)).setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new ErrorDialogRetryListener2(this)).setNegativeButton(2131165220, new ErrorDialogCancelListener(this)).show();
      ActionView.setLoaded(this.host.view, Boolean.valueOf(true));
      return;
    }
    catch (Exception localException)
    {
    }
  }
}

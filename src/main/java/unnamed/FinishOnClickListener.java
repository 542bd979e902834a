/*
 * Finishes the host activity of the error dialog task that created this listener when the dialog's
 * back button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask3 parent;

  FinishOnClickListener(ErrorDialogTask3 dialogTask)
  {
    this.parent = dialogTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.host.activity.finish();
  }
}

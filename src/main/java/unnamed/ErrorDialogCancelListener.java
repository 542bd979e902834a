/*
 * Finishes the action view's activity when the error dialog's close button is pressed. It reaches
 * the view through the dialog runnable that created this listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ActionView;

final class ErrorDialogCancelListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable2 parent;

  ErrorDialogCancelListener(ErrorDialogRunnable2 dialogRunnable)
  {
    this.parent = dialogRunnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getActivity(this.parent.host.view).finish();
  }
}

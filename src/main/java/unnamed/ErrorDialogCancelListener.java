package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ActionView;

final class ErrorDialogCancelListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable2 parent;

  ErrorDialogCancelListener(ErrorDialogRunnable2 paramErrorDialogRunnable2)
  {
    this.parent = paramErrorDialogRunnable2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getActivity(this.parent.host.view).finish();
  }
}

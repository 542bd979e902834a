package unnamed;

import android.content.DialogInterface;

final class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask3 parent;

  FinishOnClickListener(ErrorDialogTask3 paramErrorDialogTask3)
  {
    this.parent = paramErrorDialogTask3;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.parent.host.activity.finish();
  }
}

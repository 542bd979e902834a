package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ActionView;

public final class OptionClickListener
  implements DialogInterface.OnClickListener
{
  private ActionView view;
  private ApiResult item;
  private CharSequence[] options;

  public OptionClickListener(ActionView paramActionView, ApiResult paramApiResult, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramActionView;
    this.item = paramApiResult;
    this.options = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.item.actions.size())
    {
      ActionLauncher.launchAction(ActionView.getActivity(this.view), (ActionItem)this.item.actions.get(paramInt), null);
      return;
    }
    if ((paramInt == this.item.actions.size()) && (!this.item.showBack))
    {
      ActionView.getProgressDialog(this.view).show();
      new Thread(ActionView.getLoadRunnable(this.view)).start();
      return;
    }
    if (paramInt == this.options.length - 1)
    {
      ActionView.getActivity(this.view).finish();
      return;
    }
  }
}

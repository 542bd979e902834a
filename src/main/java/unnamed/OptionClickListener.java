/*
 * Maps a choice in the options dialog to launching an action, reloading, or finishing the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ActionView;

public final class OptionClickListener
  implements DialogInterface.OnClickListener
{
  private ActionView view;
  private ApiResult item;
  private CharSequence[] options;

  public OptionClickListener(ActionView view, ApiResult result, CharSequence[] options)
  {
    this.view = view;
    this.item = result;
    this.options = options;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Indices below the action count launch that action, and the index equal to the count reloads
    // when showBack is false. Example: three actions, showBack false and five options give 0 to 2
    // launch, 3 reload, 4 finish.
    if (which < this.item.actions.size())
    {
      ActionLauncher.launchAction(ActionView.getActivity(this.view), (ActionItem)this.item.actions.get(which), null);
      return;
    }
    if ((which == this.item.actions.size()) && (!this.item.showBack))
    {
      ActionView.getProgressDialog(this.view).show();
      new Thread(ActionView.getLoadRunnable(this.view)).start();
      return;
    }
    // This is checked after the reload case, so when options has exactly one more entry than
    // actions and showBack is false, that last entry reloads rather than finishes.
    if (which == this.options.length - 1)
    {
      ActionView.getActivity(this.view).finish();
      return;
    }
  }
}

/*
 * Applies a finished API result to the action view, then marks that view as loaded, in that order.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ActionView;

final class ActionUpdateRunnable
  implements Runnable
{
  private ActionHolder host;
  private ApiResult item;

  ActionUpdateRunnable(ActionHolder host, ApiResult result)
  {
    this.host = host;
    this.item = result;
  }

  @Override
  public final void run()
  {
    this.host.view.applyResult(this.item);
    // Runs only after applyResult returns, so if applyResult throws, the loaded flag is left
    // unset.
    ActionView.setLoaded(this.host.view, Boolean.valueOf(true));
  }
}

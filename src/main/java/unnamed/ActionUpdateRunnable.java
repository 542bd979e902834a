package unnamed;

import cn.ralrotra.client2177676.view.ActionView;

final class ActionUpdateRunnable
  implements Runnable
{
  private ActionHolder host;
  private ApiResult result;

  ActionUpdateRunnable(ActionHolder host, ApiResult result)
  {
    this.host = host;
    this.result = result;
  }

  @Override
  public final void run()
  {
    this.host.view.applyResult(this.result);
    ActionView.setLoaded(this.host.view, Boolean.valueOf(true));
  }
}

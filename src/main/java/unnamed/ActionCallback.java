package unnamed;

import cn.ralrotra.client2177676.view.ActionView;

public final class ActionCallback
  implements AdapterUpdateCallback
{
  private ActionView view;
  private ApiFormList item;

  public ActionCallback(ActionView paramActionView, ApiFormList paramApiFormList)
  {
    this.view = paramActionView;
    this.item = paramApiFormList;
  }

  @Override
  public final void performAction()
  {
    ActionView.getActivity(this.view).loadUrl(this.item.url, null);
  }
}

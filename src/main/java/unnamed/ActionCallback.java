package unnamed;

import cn.ralrotra.client2177676.view.ActionView;

public final class ActionCallback
  implements AdapterUpdateCallback
{
  private ActionView view;
  private ApiFormList form;

  public ActionCallback(ActionView view, ApiFormList form)
  {
    this.view = view;
    this.form = form;
  }

  @Override
  public final void onHostResume()
  {
    ActionView.getActivity(this.view).setHeader(this.form.title, null);
  }
}

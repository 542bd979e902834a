/*
 * Sets the activity header to a form's title when the host resumes, using the view and form
 * captured at construction.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ActionView;

public final class ActionCallback
  implements AdapterUpdateCallback
{
  private ActionView view;
  private ApiFormList item;

  public ActionCallback(ActionView view, ApiFormList form)
  {
    this.view = view;
    this.item = form;
  }

  @Override
  public final void onHostResume()
  {
    // Passes null as the header's second argument, so only the title is supplied.
    ActionView.getActivity(this.view).setHeader(this.item.title, null);
  }
}

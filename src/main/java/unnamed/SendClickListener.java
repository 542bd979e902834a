/*
 * Sends the first item of a form list, together with the action view's current form parameters,
 * when the send button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.ActionView;

public final class SendClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ApiFormList item;

  public SendClickListener(ActionView view, ApiFormList formList)
  {
    this.view = view;
    this.item = formList;
  }

  @Override
  public final void onClick(View v)
  {
    // The form list must hold at least one item; with an empty list, get(0) throws
    // IndexOutOfBoundsException on click.
    ActionView.sendAction(this.view, ActionView.getActivity(this.view), (ActionItem)this.item.items.get(0), ActionView.getForm(this.view).params);
  }
}

package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.ActionView;

public final class SendClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ApiFormList item;

  public SendClickListener(ActionView paramActionView, ApiFormList paramApiFormList)
  {
    this.view = paramActionView;
    this.item = paramApiFormList;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionView.sendAction(this.view, ActionView.getActivity(this.view), (ActionItem)this.item.items.get(0), ActionView.getData(this.view).params);
  }
}

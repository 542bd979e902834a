package unnamed;

import android.content.Context;
import android.view.View;

final class ItemOpenListener2
  implements View.OnClickListener
{
  private ItemAdapter adapter;
  private ActionItem item;

  ItemOpenListener2(ItemAdapter paramItemAdapter, ActionItem paramActionItem)
  {
    this.adapter = paramItemAdapter;
    this.item = paramActionItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launchActionFromContext((Context)this.adapter.context, this.item, (InnerItem)null);
  }
}

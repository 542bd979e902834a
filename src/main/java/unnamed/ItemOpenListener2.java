/*
 * Launches one action item from the adapter's context, with no inner item, when its row is
 * clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ItemOpenListener2
  implements View.OnClickListener
{
  private ItemAdapter adapter;
  private ActionItem item;

  ItemOpenListener2(ItemAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launchActionFromContext((Context)this.adapter.context, this.item, (InnerItem)null);
  }
}

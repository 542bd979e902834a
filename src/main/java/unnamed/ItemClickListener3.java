/*
 * Launches the item group at the clicked position of the activity's home data. Clicks from the
 * toolbar grid are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2177676.main;

public final class ItemClickListener3
  implements AdapterView.OnItemClickListener
{
  private main activity;

  public ItemClickListener3(main parammain)
  {
    this.activity = parammain;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Positions past the end of groups are ignored; for example, position 3 with three groups does
    // nothing.
    if ((parent != main.getToolbarGrid(this.activity)) && (main.getHomeData(this.activity).groups.size() > position))
    {
      // A group of several items launches its first item with an InnerItem wrapping the whole
      // group. A group of one item launches that item alone, and an empty group does nothing.
      if (((ItemList)main.getHomeData(this.activity).groups.get(position)).items.size() > 1)
      {
        InnerItem innerItem = new InnerItem(true, (ItemList)main.getHomeData(this.activity).groups.get(position), null);
        ActionLauncher.launchAction(this.activity, (ActionItem)((ItemList)main.getHomeData(this.activity).groups.get(position)).items.get(0), innerItem);
        return;
      }
      if (((ItemList)main.getHomeData(this.activity).groups.get(position)).items.size() == 1)
      {
        ActionLauncher.launchAction(this.activity, (ActionItem)((ItemList)main.getHomeData(this.activity).groups.get(position)).items.get(0), null);
        return;
      }
    }
  }
}

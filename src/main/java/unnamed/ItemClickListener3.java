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
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if ((paramAdapterView != main.getIgnoredListView(this.activity)) && (main.getHomeData(this.activity).groups.size() > paramInt))
    {
      if (((ItemList)main.getHomeData(this.activity).groups.get(paramInt)).items.size() > 1)
      {
        InnerItem localInnerItem = new InnerItem(true, (ItemList)main.getHomeData(this.activity).groups.get(paramInt), null);
        ActionLauncher.launchAction(this.activity, (ActionItem)((ItemList)main.getHomeData(this.activity).groups.get(paramInt)).items.get(0), localInnerItem);
        return;
      }
      if (((ItemList)main.getHomeData(this.activity).groups.get(paramInt)).items.size() == 1)
      {
        ActionLauncher.launchAction(this.activity, (ActionItem)((ItemList)main.getHomeData(this.activity).groups.get(paramInt)).items.get(0), null);
        return;
      }
    }
  }
}

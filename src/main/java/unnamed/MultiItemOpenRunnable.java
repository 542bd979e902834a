package unnamed;

final class MultiItemOpenRunnable
  implements Runnable
{
  private ActivityHost host;
  private ItemList group;

  MultiItemOpenRunnable(ActivityHost paramActivityHost, ItemList paramItemList)
  {
    this.host = paramActivityHost;
    this.group = paramItemList;
  }

  @Override
  public final void run()
  {
    if (this.group.items.size() > 1)
    {
      ItemList localItemList = new ItemList();
      localItemList.items = this.group.items;
      InnerItem localInnerItem = new InnerItem(true, localItemList, null);
      ActionLauncher.launchAction(this.host.activity, (ActionItem)this.group.items.get(0), localInnerItem);
      return;
    }
    if (this.group.items.size() == 1)
    {
      ActionLauncher.launchAction(this.host.activity, (ActionItem)this.group.items.get(0), null);
      return;
    }
  }
}

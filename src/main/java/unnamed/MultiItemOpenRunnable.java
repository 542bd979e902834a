/*
 * Launches an item group on the host activity.
 */
package unnamed;

final class MultiItemOpenRunnable
  implements Runnable
{
  private ActivityHost host;
  private ItemList group;

  MultiItemOpenRunnable(ActivityHost host, ItemList group)
  {
    this.host = host;
    this.group = group;
  }

  @Override
  public final void run()
  {
    // With several items, the first item is launched and handed an InnerItem over a new ItemList.
    // With one item, that item is launched alone. An empty group does nothing.
    if (this.group.items.size() > 1)
    {
      ItemList choices = new ItemList();
      // This assigns the same list object, so a change made through either ItemList shows in both.
      choices.items = this.group.items;
      InnerItem dialogParams = new InnerItem(true, choices, null);
      ActionLauncher.launchAction(this.host.activity, (ActionItem)this.group.items.get(0), dialogParams);
      return;
    }
    if (this.group.items.size() == 1)
    {
      ActionLauncher.launchAction(this.host.activity, (ActionItem)this.group.items.get(0), null);
      return;
    }
  }
}

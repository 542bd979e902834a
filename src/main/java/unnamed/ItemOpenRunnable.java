/*
 * Launches one action item on the host activity, with no inner item, when run.
 */
package unnamed;

final class ItemOpenRunnable
  implements Runnable
{
  private ActivityHost host;
  private ActionItem item;

  ItemOpenRunnable(ActivityHost host, ActionItem item)
  {
    this.host = host;
    this.item = item;
  }

  @Override
  public final void run()
  {
    ActionLauncher.launchAction(this.host.activity, this.item, null);
  }
}

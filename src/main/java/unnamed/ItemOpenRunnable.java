package unnamed;

final class ItemOpenRunnable
  implements Runnable
{
  private ActivityHost host;
  private ActionItem item;

  ItemOpenRunnable(ActivityHost paramActivityHost, ActionItem paramActionItem)
  {
    this.host = paramActivityHost;
    this.item = paramActionItem;
  }

  @Override
  public final void run()
  {
    ActionLauncher.launchAction(this.host.activity, this.item, null);
  }
}

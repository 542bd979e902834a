package unnamed;

import cn.ralrotra.client2177676.main;

final class ShowBannerRunnable
  implements Runnable
{
  private ActivityHost host;

  ShowBannerRunnable(ActivityHost paramActivityHost)
  {
    this.host = paramActivityHost;
  }

  @Override
  public final void run()
  {
    main.getOverlayView(this.host.activity).setBackgroundColor(main.getHomeData(this.host.activity).overlay.color);
    main.getOverlayView(this.host.activity).setVisibility(0);
    main.getHandler(this.host.activity).postDelayed(main.getHideOverlayRunnable(this.host.activity), main.getHomeData(this.host.activity).overlay.duration);
  }
}

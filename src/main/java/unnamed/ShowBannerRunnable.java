/*
 * Shows the overlay in the home data's overlay colour and schedules its hide runnable to run after
 * the overlay duration, in milliseconds.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2177676.main;

final class ShowBannerRunnable
  implements Runnable
{
  private ActivityHost host;

  ShowBannerRunnable(ActivityHost host)
  {
    this.host = host;
  }

  @Override
  public final void run()
  {
    main.getOverlayView(this.host.activity).setBackgroundColor(main.getHomeData(this.host.activity).overlay.color);
    main.getOverlayView(this.host.activity).setVisibility(View.VISIBLE);
    // ImageClickListener4 removes this pending hide from the same handler when the overlay is
    // clicked.
    main.getHandler(this.host.activity).postDelayed(main.getHideOverlayRunnable(this.host.activity), main.getHomeData(this.host.activity).overlay.duration);
  }
}

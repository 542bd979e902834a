/*
 * Opens the first loaded item when the overlay image is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.main;

final class ImageClickListener4
  implements View.OnClickListener
{
  private BitmapLoadTask task;

  ImageClickListener4(BitmapLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View view)
  {
    // With no items, the click does nothing and the overlay stays as it is.
    if (this.task.items.size() > 0)
    {
      // Removing the pending hide runnable stops a delayed hide from firing after the overlay has
      // already been hidden here.
      main.getHandler(this.task.activity).removeCallbacks(main.getHideOverlayRunnable(this.task.activity));
      main.getOverlayView(this.task.activity).setVisibility(View.GONE);
      ActionLauncher.launchAction(this.task.activity, (ActionItem)this.task.items.get(0), null);
    }
  }
}

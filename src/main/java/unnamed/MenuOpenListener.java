/*
 * Tracks the menu bar's opening animation: marks the bar as animating at the start, and at the end
 * marks it open and then not animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2177676.view.BaseMenuBar;

public final class MenuOpenListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuOpenListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // Open is set before animating is cleared, so code that waits for animating to become false
    // sees the new open state.
    BaseMenuBar.setOpen(this.menuBar, true);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }
}

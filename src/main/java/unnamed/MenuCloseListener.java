package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2177676.view.BaseMenuBar;

public final class MenuCloseListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuCloseListener(BaseMenuBar paramBaseMenuBar)
  {
    this.menuBar = paramBaseMenuBar;
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    BaseMenuBar.setOpen(this.menuBar, false);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }
}

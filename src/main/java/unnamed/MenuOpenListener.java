package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2177676.view.BaseMenuBar;

public final class MenuOpenListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuOpenListener(BaseMenuBar paramBaseMenuBar)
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
    BaseMenuBar.setOpen(this.menuBar, true);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }
}

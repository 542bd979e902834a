/*
 * Toggles the menu bar it was created for whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.BaseMenuBar;

public final class MenuBarClickListener
  implements View.OnClickListener
{
  private BaseMenuBar menuBar;

  public MenuBarClickListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onClick(View view)
  {
    this.menuBar.toggle();
  }
}

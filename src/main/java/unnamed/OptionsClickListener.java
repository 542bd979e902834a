/*
 * Options entry of the menu: hides the menu bar, then opens the activity's options menu.
 */
package unnamed;

import android.view.View;

final class OptionsClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;
	
	OptionsClickListener(MenuAdapter adapter)
	{
		this.adapter=adapter;
	}
	
    @Override
	public final void onClick(View view)
    {
    	adapter.menuBar.hide();
    	//弹出系统设置面板
    	adapter.activity.openOptionsMenu();
    }
}

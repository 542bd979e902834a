/*
 * Click handler for an ordinary menu row: hides the menu bar, then launches the row's ActionItem
 * from the adapter's activity.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;
	private ActionItem item;
	
	MenuItemClickListener(MenuAdapter adapter, ActionItem item)
	{   
		this.adapter=adapter;
		this.item=item;
	}
	
    @Override
	public final void onClick(View view)
    {
    	adapter.menuBar.hide();
    	ActionLauncher.launchAction(adapter.activity,item,null); 
    }
}

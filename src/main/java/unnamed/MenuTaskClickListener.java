/*
 * Task entry of the menu: runs a new MenuTask with the adapter's activity and url, and leaves the
 * menu bar shown.
 */
package unnamed;

import android.view.View;

final class MenuTaskClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;
	
	MenuTaskClickListener(MenuAdapter adapter)
	{
		this.adapter=adapter;
	}
	
    @Override
	public final void onClick(View view)
    {
    	new MenuTask(adapter.activity,adapter.url).execute();
    }
}

/*
 * Refresh entry of the menu: calls onReload on the menu bar's action listener when one is set, and
 * does nothing otherwise.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;
	
	MenuActionClickListener(MenuAdapter adapter)
	{
		this.adapter=adapter;
	}
	
    @Override
	public final void onClick(View view)
    {
    	if(BaseMenuBar.getActionListener(adapter.menuBar)!=null)
	    {   
      	    BaseMenuBar.getActionListener(adapter.menuBar).onReload();
	    }
    }
}

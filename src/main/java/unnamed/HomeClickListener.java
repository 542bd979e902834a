/*
 * Home entry of the menu: hides the menu bar and brings the main activity to the top of the task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.main;

final class HomeClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;
	
	HomeClickListener(MenuAdapter adapter)
	{
		this.adapter=adapter;
	}
	
    @Override
	public final void onClick(View view)
    {
    	adapter.menuBar.hide();
        //首页
     	Intent intent=new Intent(adapter.activity,main.class);
     	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     	// This call comes after setFlags, which replaces all flags. Together with CLEAR_TOP, it
     	// reuses an existing main instance and finishes the activities above it.
     	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     	adapter.activity.startActivity(intent);
    }
}

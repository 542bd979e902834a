/*
 * Click handler fixed to one tab position. Each click asks the activity to select that tab, with
 * the flag set to true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.BaseActivity;

public final class ItemClickListener implements View.OnClickListener
{
	private BaseActivity activity=null;
	private int position=0;
	public ItemClickListener(BaseActivity activity,int position)
	{
		this.activity=activity;
		this.position=position;
	}
	@Override
	public final void onClick(View v) {
		activity.selectTab(position, true);
	}
}

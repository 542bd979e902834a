/*
 * Reload listener that forwards each onReload call to CListFullView.reload for its stored list
 * view.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListFullView;

public final class ListReloadListener implements Listener
{
	private CListFullView listView;
	
	public ListReloadListener(CListFullView listView)
	{
		this.listView=listView;
	}
	
	@Override
	public final void onReload()
	{
		CListFullView.reload(listView);
	}
}

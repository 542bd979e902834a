/*
 * Retry listener that forwards each onReload call to CListFullView.reload for its stored list
 * view.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListFullView;

public final class ListRetryListener implements Listener
{
	private CListFullView listView;
	
	public ListRetryListener(CListFullView listView)
	{
		this.listView=listView;
	}
	
	@Override
	public final void onReload()
	{
		CListFullView.reload(listView);
	}
}

/*
 * Callback that ends the list view's loading state through finishLoading when its host resumes.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListFullView;

public final class ListLoadMoreListener implements AdapterUpdateCallback
{
	private CListFullView  listView;
	
	public  ListLoadMoreListener(CListFullView listView)
	{
		this.listView=listView;
	}
	
	@Override
    public final void onHostResume()
    {
		CListFullView.finishLoading(listView);
    }
}

/*
 * Fetches one page for the list view, 50 rows per request, using the view's request, page index
 * and cache setting, and stores the result as the view's data. A successful result goes to
 * postRefresh, and an unsuccessful one is posted as a ListFetchSuccessUpdater. An exception clears
 * the loading flag and posts a ListFetchErrorTask.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListView;

public final class ListFetchTask implements Runnable {
    
	final CListView listView;

    public ListFetchTask(CListView listView2) {
        this.listView = listView2;
    }

    @Override
    public final void run() {
        // The flag is set before the fetch, so ListScrollListener2 starts no second load in the
        // meantime.
        CListView.setLoading(this.listView, true);
        try {
            CListView.setFirstLoad(this.listView, false);
            CListView.setData(this.listView, LogUtil.loadList(CListView.getActivity(this.listView), CListView.getRequest(this.listView), "", 
            		CListView.getPageIndex(this.listView), 50, CListView.useCache(this.listView)));
            // An unsuccessful result's message is shown as one text row.
            if (!CListView.getData(this.listView).result.success) {
                ApiResult info = CListView.getData(this.listView).result;
                String title = CListView.getData(this.listView).result.message;
                CListView.getHandler(this.listView).post(new ListFetchSuccessUpdater(this, info, title));
                return;
            }
            CListView.postRefresh(this.listView);
        } catch (Exception e) {
            CListView.setLoading(this.listView, false);
            CListView.getHandler(this.listView).post(new ListFetchErrorTask(this, e));
        }
    }
}

package unnamed;

import cn.ralrotra.client2177676.view.CListView;

public final class ListFetchTask implements Runnable {
    
	final CListView listView;

    public ListFetchTask(CListView listView2) {
        this.listView = listView2;
    }

    @Override
    public final void run() {
        // The flag is raised before the fetch and cleared on failure, or by ListDataRefresher.
        CListView.b(this.listView, true);
        try {
            CListView.c(this.listView, false);
            // This is a blocking call, so run this task on a worker thread.
            CListView.a(this.listView, LogUtil.loadList(CListView.h(this.listView), CListView.m(this.listView), "", 
            		CListView.b(this.listView), 50, CListView.n(this.listView)));
            // When a.a is false, a.b is shown as one text row and the method returns.
            if (!CListView.g(this.listView).result.success) {
                ApiResult info = CListView.g(this.listView).result;
                String title = CListView.g(this.listView).result.message;
                CListView.o(this.listView).post(new ListFetchSuccessUpdater(this, info, title));
                return;
            }
            CListView.p(this.listView);
        } catch (Exception e) {
            // The flag is cleared before the error dialog is posted, so that a retry can fetch
            // again.
            CListView.b(this.listView, false);
            CListView.o(this.listView).post(new ListFetchErrorTask(this, e));
        }
    }
}

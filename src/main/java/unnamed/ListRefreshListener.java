/*
 * When onHostResume is called, it passes the list view's current data to its activity's showPage
 * again, the same call that ends a list refresh.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListView;

public final class ListRefreshListener implements AdapterUpdateCallback {
   
	private CListView listView;
	
    public ListRefreshListener(CListView listView2) {
        this.listView = listView2;
    }

    @Override
    public final void onHostResume() {
        CListView.getActivity(this.listView).showPage(CListView.getData(this.listView));
    }
}

package unnamed;

import cn.ralrotra.client2177676.view.CListView;

public final class ListRefreshListener implements AdapterUpdateCallback {
   
	private CListView listView;
	
    public ListRefreshListener(CListView listView2) {
        this.listView = listView2;
    }

    @Override
    public final void onHostResume() {
        // Passes g(...) to h(...).a again on each resume.
        CListView.h(this.listView).showPage(CListView.g(this.listView));
    }
}

package unnamed;

import cn.ralrotra.client2177676.view.CListView;

/**
 * Holds only the list view; each reload restarts its loader from page 1.
 */
public final class ListLoadMoreListener2 implements Listener {
	private CListView listView;

    public ListLoadMoreListener2(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onReload() {
        CListView.reload(this.listView, CListView.getActivity(this.listView));
    }
}

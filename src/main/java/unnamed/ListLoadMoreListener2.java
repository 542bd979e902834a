/*
 * On onReload, calls CListView.reload with the view and its activity; nothing else is kept or
 * checked here.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListView;

public final class ListLoadMoreListener2 implements Listener {
	private CListView listView;

    public ListLoadMoreListener2(CListView listView2) {
        this.listView = listView2;
    }

    @Override
    public final void onReload() {
        CListView.reload(this.listView, CListView.getActivity(this.listView));
    }
}

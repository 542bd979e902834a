/*
 * Loads the next page when the list is scrolled to its end. It switches the last visible row to a
 * progress display, advances the page index and starts the loader on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListView;

public final class ListScrollListener2 implements AbsListView.OnScrollListener {
	private CListView listView;

    public ListScrollListener2(CListView listView2) {
        this.listView = listView2;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when the list is longer than the screen and its last row is visible: for
        // example, 10 visible of 30 with the first visible at 20 qualifies. The recorded first
        // item blocks repeat triggers at the same position.
        if (visibleItemCount < totalItemCount
            && totalItemCount == firstVisibleItem + visibleItemCount
            && firstVisibleItem != CListView.getLastFirstItem(this.listView)) {
            CListView.setLastFirstItem(this.listView, firstVisibleItem);
            if (CListView.getPageIndex(this.listView) < CListView.getPageCount(this.listView)
                && !CListView.isLoading(this.listView)) {
                // The last visible child must contain all four of these ids, because each
                // findViewById result is used directly.
                View v = view.getChildAt(visibleItemCount - 1);
                CListView.setFooterIdle(this.listView, false);
                v.findViewById(R.id.line3_layout).setVisibility(View.GONE);
                v.findViewById(R.id.row_title).setVisibility(View.GONE);
                v.findViewById(R.id.add_msg).setVisibility(View.GONE);
                v.findViewById(R.id.add_progress).setVisibility(View.VISIBLE);
                CListView.nextPage(this.listView);
                new Thread(CListView.getLoader(this.listView)).start();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}

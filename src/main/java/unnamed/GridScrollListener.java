/*
 * Starts loading the next page of a CListGridImgTxtView once its grid is scrolled to the end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView view;

	public GridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires only when all of these hold: the list overflows the screen, the last item is
		// visible, this end position differs from the last one that fired, pages remain and no
		// load is running. For example, 20 items with 8 visible first fire at firstVisibleItem 12.
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListGridImgTxtView.getLastPosition(this.view))
				&& (CListGridImgTxtView.getPageIndex(this.view) < CListGridImgTxtView.getPageCount(this.view))
				&& (!CListGridImgTxtView.isLoading(this.view))) {
			CListGridImgTxtView.setLastPosition(this.view, firstVisibleItem);
			CListGridImgTxtView.setRefreshing(this.view, false);
			CListGridImgTxtView.nextPage(this.view);
			CListGridImgTxtView.getProgressDialog(this.view).show();
			new Thread(CListGridImgTxtView.getLoadRunnable(this.view)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}

/*
 * Turns a tap on a list row into a new load. The view's request is pointed at the item's link, the
 * progress indicator is shown, and the loader runs again on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListFullView;

final class ItemClickListener2 implements android.view.View.OnClickListener {
	private CListFullAdapter adapter;
	private GalleryItem item;

	ItemClickListener2(CListFullAdapter adapter, GalleryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// reload the list from the first page with the item's link
		CListFullView.setPageIndex(adapter.listView, 1);
		// Page index, url and refresh flag must all be set before the thread starts, because the
		// loader reads them from the view.
		CListFullView.getRequest(adapter.listView).url = item.link;
		CListFullView.setRefresh(adapter.listView, true);
		CListFullView.showProgress(adapter.listView);
		(new Thread(CListFullView.getLoader(adapter.listView))).start();
	}
}

package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListFullView;

/**
 * Opening an item replaces the list's contents with its link's results.
 */
final class ItemClickListener2 implements android.view.View.OnClickListener {
	private CListFullAdapter m_adapter;
	private GalleryItem m_item;

	ItemClickListener2(CListFullAdapter adapter, GalleryItem item) {
		m_adapter = adapter;
		m_item = item;
	}

	public final void onClick(View view) {
		// reload the list from the first page with the item's link
		CListFullView.setPageIndex(m_adapter.listView, 1);
		CListFullView.getRequest(m_adapter.listView).url = m_item.link;
		CListFullView.setRefresh(m_adapter.listView, true);
		CListFullView.showProgress(m_adapter.listView);
		(new Thread(CListFullView.getLoader(m_adapter.listView))).start();
	}
}

/*
 * Runs after a load to merge the view's newly loaded data into its accumulated lists and rebind
 * the gallery. On a refresh both the page and item lists are cleared; otherwise a trailing
 * ThreadPage or ImagePage entry is removed first. The loaded pages are appended if there are any,
 * else the loaded items. The gallery adapter is then updated in place when the page index is above
 * 1, or replaced otherwise. Finally the activity shows the page and the loading flag is cleared,
 * which allows another load to begin.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryUpdater implements Runnable {
	private CListGalleryView galleryView;

	public GalleryUpdater(CListGalleryView clistgalleryview) {
		galleryView = clistgalleryview;
	}

	public final void run() {
		// Paging loads started by GallerySelectionListener2 clear the refresh flag, so they keep
		// the existing entries and append to them.
		if (CListGalleryView.isRefresh(galleryView)) {
			CListGalleryView.getPages(galleryView).clear();
			CListGalleryView.getItems(galleryView).clear();
		} else {
			// drop the trailing placeholder entries before appending
			if (CListGalleryView.getPages(galleryView).size() > 0
					&& (CListGalleryView.getPages(galleryView).get(CListGalleryView.getPages(galleryView).size() - 1) instanceof ThreadPage)) {
				CListGalleryView.getPages(galleryView)
						.remove(CListGalleryView.getPages(galleryView).size() - 1);
				// When there is only one page in total, the adapter is given the trimmed list and
				// notified at once.
				if (CListGalleryView.getPageCount(galleryView) == 1) {
					GalleryAdapter galleryviewadapter = (GalleryAdapter) CListGalleryView
							.getGallery(galleryView).getAdapter();
					galleryviewadapter.pages = CListGalleryView.getPages(galleryView);
					galleryviewadapter.notifyDataSetChanged();
				}
			}
			if (CListGalleryView.getItems(galleryView).size() > 0
					&& (CListGalleryView.getItems(galleryView).get(CListGalleryView.getItems(galleryView).size() - 1) instanceof ImagePage)) {
				CListGalleryView.getItems(galleryView).remove(
						CListGalleryView.getItems(galleryView).size() - 1);
				if (CListGalleryView.getPageCount(galleryView) == 1) {
					GalleryImageAdapter galleryimageadapter = (GalleryImageAdapter) CListGalleryView
							.getGallery(galleryView).getAdapter();
					galleryimageadapter.items = CListGalleryView
							.getItems(galleryView);
					galleryimageadapter.notifyDataSetChanged();
				}
			}
		}
		// The check runs before new entries are appended. Empty lists, as after a refresh or a
		// first load, get a newly shown header; otherwise the existing header is updated with the
		// loaded actions.
		if (CListGalleryView.getPages(galleryView).size() <= 0
				&& CListGalleryView.getItems(galleryView).size() <= 0)
			galleryView.showHeader(CListGalleryView.getData(galleryView).actions);
		else
			CListGalleryView.updateHeader(galleryView,
					CListGalleryView.getData(galleryView).actions);
		// Pages take precedence: when the loaded data has pages, its items are not appended.
		if (CListGalleryView.getData(galleryView).pages.size() > 0) {
			Iterator iterator = CListGalleryView.getData(galleryView).pages.iterator();
			do {
				if (!iterator.hasNext())
					break;
				ContentPage contentpage = (ContentPage) iterator.next();
				CListGalleryView.getPages(galleryView).add(contentpage);
			} while (true);
			int i = CListGalleryView.getData(galleryView).pager.pageCount;
			CListGalleryView.getPageIndex(galleryView);
			// Example: page index 3 hands the grown list to the current adapter and notifies it,
			// while page 1 gets a new GalleryAdapter built from the view. Any exception during the
			// in-place update is ignored, and the adapter keeps its old list.
			if (CListGalleryView.getPageIndex(galleryView) > 1)
				try {
					GalleryAdapter galleryviewadapter = (GalleryAdapter) CListGalleryView
							.getGallery(galleryView).getAdapter();
					galleryviewadapter.pages = CListGalleryView.getPages(galleryView);
					galleryviewadapter.notifyDataSetChanged();
				} catch (Exception exception) {
				}
			else
				CListGalleryView
						.getGallery(galleryView)
						.setAdapter(
								new GalleryAdapter(
										galleryView, CListGalleryView
												.getActivity(galleryView)));
		} else if (CListGalleryView.getData(galleryView).items.size() > 0) {
			Iterator iterator1 = CListGalleryView.getData(galleryView).items
					.iterator();
			do {
				if (!iterator1.hasNext())
					break;
				GalleryItem galleryitem = (GalleryItem) iterator1.next();
				CListGalleryView.getItems(galleryView).add(galleryitem);
			} while (true);
			int j = CListGalleryView.getData(galleryView).pager.pageCount;
			CListGalleryView.getPageIndex(galleryView);
			// Same rule for item lists: pages after the first update the current
			// GalleryImageAdapter, and page 1 sets a new one.
			if (CListGalleryView.getPageIndex(galleryView) > 1)
				try {
					GalleryImageAdapter galleryimageadapter = (GalleryImageAdapter) CListGalleryView
							.getGallery(galleryView).getAdapter();
					galleryimageadapter.items = CListGalleryView
							.getItems(galleryView);
					galleryimageadapter.notifyDataSetChanged();
				} catch (Exception exception1) {
				}
			else
				CListGalleryView
						.getGallery(galleryView)
						.setAdapter(
								new GalleryImageAdapter(
										galleryView, CListGalleryView
												.getActivity(galleryView)));
		}
		CListGalleryView.getActivity(galleryView).showPage(CListGalleryView.getData(galleryView));
		// The flag is cleared last, so GallerySelectionListener2 can start the next page only
		// after the adapter holds this one.
		CListGalleryView.setLoading(galleryView, false);
	}
}

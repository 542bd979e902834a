/*
 * Merges a loaded page into a CListGridImgTxtView's lists and grid. A refresh clears both item
 * lists; otherwise a trailing ListItemEntry or ListItemGroupEntry is removed first. The page's
 * pages go into the image list behind a GridImageTextAdapter. If there are no pages, its items go
 * into the grid list behind a GridImageAdapter2. It ends by clearing the loading flag, showing the
 * page and dismissing the progress dialog.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

import java.util.Iterator;

public final class LoadResultTask implements Runnable {
	private CListGridImgTxtView view;

	public LoadResultTask(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// On a refresh, the new page replaces the lists' contents instead of extending them.
		if (CListGridImgTxtView.isRefreshing(this.view)) {
			CListGridImgTxtView.getImageItems(this.view).clear();
			CListGridImgTxtView.getGridItems(this.view).clear();
		} else {
			if ((CListGridImgTxtView.getImageItems(this.view).size() > 0)
					&& ((CListGridImgTxtView.getImageItems(this.view)
							.get(CListGridImgTxtView.getImageItems(this.view).size() - 1)) instanceof ListItemEntry)) {
				CListGridImgTxtView.getImageItems(this.view).remove(
						CListGridImgTxtView.getImageItems(this.view).size() - 1);

				// Only when there is a single page is the adapter rebound to the trimmed list and
				// notified right away.
				if (CListGridImgTxtView.getPageCount(this.view) == 1) {
					GridImageTextAdapter gridAdapter = (GridImageTextAdapter) CListGridImgTxtView.getGrid(this.view)
							.getAdapter();
					gridAdapter.items = CListGridImgTxtView.getImageItems(this.view);
					gridAdapter.notifyDataSetChanged();
				}
			}
			if ((CListGridImgTxtView.getGridItems(this.view).size() > 0)
					&& ((CListGridImgTxtView.getGridItems(this.view)
							.get(CListGridImgTxtView.getGridItems(this.view).size() - 1)) instanceof ListItemGroupEntry)) {

				CListGridImgTxtView.getGridItems(this.view).remove(
						CListGridImgTxtView.getGridItems(this.view).size() - 1);

				if (CListGridImgTxtView.getPageCount(this.view) == 1) {
					GridImageAdapter2 adapter = (GridImageAdapter2) CListGridImgTxtView.getGrid(this.view)
							.getAdapter();
					adapter.items = CListGridImgTxtView.getGridItems(this.view);
					adapter.notifyDataSetChanged();
				}
			}

		}

		// If either list already has entries, the page's actions are only stored on the view. When
		// both are empty, they go through setActions instead.
		if ((CListGridImgTxtView.getImageItems(this.view).size() > 0)
				|| (CListGridImgTxtView.getGridItems(this.view).size() > 0)) {
			CListGridImgTxtView.setCurrentActions(this.view, CListGridImgTxtView.getPageData(this.view).actions);
		} else {
			this.view.setActions(CListGridImgTxtView.getPageData(this.view).actions);
		}
		// Pages take precedence: when a result holds both pages and items, only the pages are
		// added.
		if (CListGridImgTxtView.getPageData(this.view).pages.size() > 0) {
			Iterator it = CListGridImgTxtView.getPageData(this.view).pages.iterator();
			while (it.hasNext()) {
				ContentPage entry = (ContentPage) it.next();
				CListGridImgTxtView.getImageItems(this.view).add(entry);
			}

			// A page index above 1 means entries were appended, so the existing adapter gets the
			// grown list. For example, a second page of 10 after 10 notifies it with 20 entries.
			if (CListGridImgTxtView.getPageIndex(this.view) > 1) {
				try {
					GridImageTextAdapter adapter = (GridImageTextAdapter) CListGridImgTxtView.getGrid(this.view)
							.getAdapter();
					adapter.items = CListGridImgTxtView.getImageItems(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// The first page gets a newly built adapter instead of reusing the current one.
				CListGridImgTxtView.getGrid(this.view).setAdapter(
						new GridImageTextAdapter(this.view, CListGridImgTxtView.getActivity(this.view)));
			}
		} else if (CListGridImgTxtView.getPageData(this.view).items.size() > 0) {
			Iterator it = CListGridImgTxtView.getPageData(this.view).items.iterator();
			while (it.hasNext()) {
				GalleryItem entry = (GalleryItem) it.next();
				CListGridImgTxtView.getGridItems(this.view).add(entry);
			}
			if (CListGridImgTxtView.getPageIndex(this.view) > 1) {
				try {
					GridImageAdapter2 adapter = (GridImageAdapter2) CListGridImgTxtView.getGrid(this.view)
							.getAdapter();
					adapter.items = CListGridImgTxtView.getGridItems(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridImgTxtView.getGrid(this.view).setAdapter(
						new GridImageAdapter2(this.view, CListGridImgTxtView.getActivity(this.view)));
			}
		}

		// The loading flag is cleared only after the lists and adapters are updated, so
		// GridScrollListener does not start another page while this merge runs.
		CListGridImgTxtView.setLoading(this.view, false);
		CListGridImgTxtView.getActivity(this.view).showPage(CListGridImgTxtView.getPageData(this.view));
		CListGridImgTxtView.getProgressDialog(this.view).dismiss();
	}
}

/*
 * Reacts to selection changes in the gallery. The pager accepts touches only while item 0 is
 * selected. Selecting the last item of the loaded pages starts the next page, but only when more
 * pages exist and no load is running.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2177676.view.CListGalleryView;

public final class GallerySelectionListener2 implements
		android.widget.AdapterView.OnItemSelectedListener {
	private CListGalleryView galleryView;

	private GalleryData data;

	public GallerySelectionListener2(CListGalleryView clistgalleryview,
			GalleryData gallerydata) {
		galleryView = clistgalleryview;
		data = gallerydata;
	}

	public final void onItemSelected(AdapterView adapterview, View view, int i,
			long l) {
		if (i == 0)
			CListGalleryView.getActivity(galleryView).pager.setTouchable(true);
		else
			CListGalleryView.getActivity(galleryView).pager.setTouchable(false);
		// load the next page when the last loaded item is selected
		if ((data.pages.size() * CListGalleryView.getPageIndex(galleryView)) - 1 == i
				&& CListGalleryView.getPageIndex(galleryView) < CListGalleryView.getPageCount(galleryView)
				&& !CListGalleryView.isLoading(galleryView)) {
			// Paging appends instead of replacing, and the index is advanced before the loader
			// thread reads it.
			CListGalleryView.setRefresh(galleryView, false);
			CListGalleryView.nextPage(galleryView);
			(new Thread(CListGalleryView.getLoader(galleryView))).start();
		}
	}

	public final void onNothingSelected(AdapterView adapterview) {
	}
}

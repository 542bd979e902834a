package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2177676.view.CListGalleryView;

/**
 * Runs a page's default action, or its first action, when it is tapped in the gallery.
 */
public final class GalleryItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	private CListGalleryView galleryView;

	public GalleryItemClickListener(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Taps beyond the loaded pages are ignored; this covers placeholder rows from the adapter.
		if (CListGalleryView.getPages(galleryView).size() > 0 && CListGalleryView.getPages(galleryView).size() > position) {
			ContentPage page = (ContentPage) CListGalleryView
					.getPages(galleryView).get(position);
			if (page.actions != null && page.actions.size() > 0) {
				ActionItem action = page.actions.get(0);
				// The first action marked isDefault wins; if none is marked, the first action is
				// used.
				for (int j = 0; j < page.actions.size(); j++)
					if (page.actions.get(j).isDefault) {
						action = page.actions.get(j);
						break;
					}

				if (action != null)
					ActionLauncher.launchAction(CListGalleryView.getActivity(galleryView),
							action, null);
				return;
			}
		}
	}
}

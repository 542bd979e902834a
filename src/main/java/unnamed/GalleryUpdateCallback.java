/*
 * Each onReload call runs the view's item refresh directly on the calling thread; the class keeps
 * no state besides the view.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGalleryView;

/**
 * Forwards reload requests to CListGalleryView.refreshItems.
 */
public final class GalleryUpdateCallback implements Listener {
	private CListGalleryView galleryView;

	public GalleryUpdateCallback(CListGalleryView clistgalleryview) {
		galleryView = clistgalleryview;
	}

	@Override
	public final void onReload() {
		CListGalleryView.refreshItems(galleryView);
	}
}

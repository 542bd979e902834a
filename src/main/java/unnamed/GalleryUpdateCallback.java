package unnamed;

import cn.ralrotra.client2177676.view.CListGalleryView;

/**
 * Forwards update requests to CListGalleryView.updateFullData.
 */
public final class GalleryUpdateCallback implements UpdateFullDataCallback {
	private CListGalleryView galleryView;

	public GalleryUpdateCallback(CListGalleryView clistgalleryview) {
		galleryView = clistgalleryview;
	}

	@Override
	public final void onUpdate() {
		CListGalleryView.updateFullData(galleryView);
	}
}

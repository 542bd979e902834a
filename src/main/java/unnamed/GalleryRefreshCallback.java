/*
 * When the host resumes, asks the gallery view's activity to show the page again from the data the
 * view last stored.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGalleryView;

public final class GalleryRefreshCallback implements AdapterUpdateCallback {
	private CListGalleryView galleryView;

	public GalleryRefreshCallback(CListGalleryView clistgalleryview) {
		galleryView = clistgalleryview;
	}

	@Override
	public final void onHostResume() {
		CListGalleryView.getActivity(galleryView).showPage(CListGalleryView.getData(galleryView));
	}
}

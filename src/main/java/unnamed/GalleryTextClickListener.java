/*
 * Tapping a text entry first records it as the gallery view's selected action, then asks the view
 * to refresh its items; both are static helpers on CListGalleryView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {
	private GalleryTextAdapter adapter;
	private ActionItem item;

	GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGalleryView.selectAction(this.adapter.galleryView, this.item);
		CListGalleryView.refreshItems(this.adapter.galleryView);
	}
}

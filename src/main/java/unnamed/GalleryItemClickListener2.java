/*
 * On a gallery image tap, switches the gallery view into item loading. It sets load type 1, puts
 * the tapped item's id on the view's request and marks the view loading. It then shows a new
 * cancelable spinner dialog and runs the view's loader on a background thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2177676.view.CListGalleryView;
import cn.ralrotra.client2177676.R;

final class GalleryItemClickListener2 implements View.OnClickListener {
	private GalleryImageAdapter adapter;
	private GalleryItem item;

	GalleryItemClickListener2(GalleryImageAdapter adapter, GalleryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGalleryView.setLoadType(this.adapter.galleryView, 1);
		// The id is set before the thread starts below, so it is already in place when the
		// background load begins.
		CListGalleryView.getRequest(this.adapter.galleryView).sourceId = this.item.id;
		CListGalleryView.setLoading(this.adapter.galleryView, true);
		// Each tap creates a new dialog that replaces the one stored on the view.
		CListGalleryView.setProgressDialog(this.adapter.galleryView, new ProgressDialog(v.getContext()));
		CListGalleryView.getProgressDialog(this.adapter.galleryView).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		CListGalleryView.getProgressDialog(this.adapter.galleryView).setMessage(v.getContext().getString(R.string.loading_message));
		CListGalleryView.getProgressDialog(this.adapter.galleryView).setCancelable(true);
		CListGalleryView.getProgressDialog(this.adapter.galleryView).setCanceledOnTouchOutside(true);
		CListGalleryView.getProgressDialog(this.adapter.galleryView).show();
		new Thread(CListGalleryView.getLoader(this.adapter.galleryView)).start();
	}
}

/*
 * Retry button of the load-error dialog: shows the gallery view's progress dialog again and runs
 * its loader on a new background thread, using whatever request and page index the view holds at
 * that moment.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGalleryView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private GalleryErrorRunnable errorRunnable;

	ErrorRetryListener(GalleryErrorRunnable galleryerrorrunnable) {
		errorRunnable = galleryerrorrunnable;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		CListGalleryView.getProgressDialog(errorRunnable.loader.galleryView).show();
		(new Thread(CListGalleryView.getLoader(errorRunnable.loader.galleryView)))
				.start();
	}
}

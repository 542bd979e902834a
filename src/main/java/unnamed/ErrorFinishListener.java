/*
 * Negative button of the load-error dialog: closes the activity that hosts the gallery view of the
 * failed loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGalleryView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
	private GalleryErrorRunnable errorRunnable;

	ErrorFinishListener(GalleryErrorRunnable galleryerrorrunnable) {
		errorRunnable = galleryerrorrunnable;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		CListGalleryView.getActivity(errorRunnable.loader.galleryView).finish();
	}
}

package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGalleryView;

/**
 * Closes the gallery's activity when the error dialog's negative button is chosen.
 */
final class ErrorFinishListener implements DialogInterface.OnClickListener {
	private GalleryErrorRunnable errorRunnable;

	ErrorFinishListener(GalleryErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(errorRunnable.loader.galleryView).finish();
	}
}

/*
 * Posted to the gallery view's handler when GalleryLoader throws. It shows an alert with the
 * exception's message, a retry button (ErrorRetryListener) and a close button that finishes the
 * activity (ErrorFinishListener).
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.CListGalleryView;
import cn.ralrotra.client2177676.R;

final class GalleryErrorRunnable implements Runnable {
	final GalleryLoader loader;

	private Exception error;

	GalleryErrorRunnable(GalleryLoader galleryloader, Exception exception) {
		loader = galleryloader;
		error = exception;
	}

	public final void run() {
		// Any failure while building or showing the dialog is swallowed, and no dialog appears.
		try {
			(new AlertDialog.Builder(
					CListGalleryView.getActivity(loader.galleryView)))
					.setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.dialog_title)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.dialog_retry,
							new ErrorRetryListener(this))
					.setNegativeButton(R.string.dialog_close,
							new ErrorFinishListener(this)).show();
		} catch (Exception exception) {
		}
	}
}

package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.CListGalleryView;

/**
 * Offers a retry or closes the screen after a load failure.
 */
final class GalleryErrorRunnable implements Runnable {
	final GalleryLoader loader;

	private Exception error;

	GalleryErrorRunnable(GalleryLoader galleryloader, Exception exception) {
		loader = galleryloader;
		error = exception;
	}

	public final void run() {
		// Exceptions from building or showing the dialog are swallowed.
		try {
			(new AlertDialog.Builder(
					CListGalleryView.getActivity(loader.galleryView)))
					.setIcon(0x7f02006f)
					.setTitle(0x7f070023)
					.setMessage(error.getMessage())
					.setPositiveButton(0x7f070022,
							new ErrorRetryListener(this))
					.setNegativeButton(0x7f070024,
							new ErrorFinishListener(this)).show();
		} catch (Exception exception) {
		}
	}
}

package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

/**
 * Shows an error dialog with the exception message, and offers retry or close.
 */
final class ErrorDialogTask2 implements Runnable {
	private Exception error;
	final LoadTask parent;

	ErrorDialogTask2(LoadTask task, Exception error) {
		this.parent = task;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.parent.view))
					.setIcon(2130837615)
					.setTitle(2131165219)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165218, new RetryListener(this))
					.setNegativeButton(2131165220, new ErrorCancelListener(this))
					.show();
		} catch (Exception e) {}
	}
}

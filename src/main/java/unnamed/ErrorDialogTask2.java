/*
 * Posted after a LoadTask fails, it shows an alert with the exception's message, a retry button
 * handled by RetryListener and a close button handled by ErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;
import cn.ralrotra.client2177676.R;

final class ErrorDialogTask2 implements Runnable {
	private Exception error;
	/**
	 * Package-visible so that both button listeners can reach the view of the failed load.
	 */
	final LoadTask parent;

	ErrorDialogTask2(LoadTask task, Exception error) {
		this.parent = task;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.parent.view))
					.setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.dialog_title)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.dialog_retry, new RetryListener(this))
					.setNegativeButton(R.string.dialog_close, new ErrorCancelListener(this))
					.show();
		} catch (Exception e) {}
	}
}

/*
 * Retry button of the load error dialog: it shows the view's progress dialog again and starts the
 * view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

final class RetryListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask2 parent;

	RetryListener(ErrorDialogTask2 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(this.parent.parent.view).show();
		new Thread(CListGridImgTxtView.getLoadRunnable(this.parent.parent.view)).start();
	}
}

/*
 * Negative-button handler for the load error dialog: closing the dialog finishes the activity that
 * hosts the failed LoadTask's view, reached through ErrorDialogTask2's parent.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

final class ErrorCancelListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask2 parent;

	ErrorCancelListener(ErrorDialogTask2 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getActivity(this.parent.parent.view).finish();
	}
}

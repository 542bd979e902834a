/*
 * Dialog button handler that finishes the activity of the ErrorDialogTask's host, whichever button
 * index it is passed.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener implements
		DialogInterface.OnClickListener {

	private ErrorDialogTask task;

	ExitClickListener(ErrorDialogTask mtask) {
        this.task = mtask;
	}

	public final void onClick(DialogInterface dialog, int which) {
        this.task.owner.activity.finish();
	}

}

/*
 * Shows an alert that holds the exception's message. Retry goes to RetryClickListener, which
 * reloads the content, and Back goes to ExitClickListener, which finishes the activity. owner is
 * package-visible so those listeners can reach the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.R;

final class ErrorDialogTask implements
		Runnable {

	final ModuleHost owner;
	private Exception error;

	ErrorDialogTask(ModuleHost mhost,Exception ex) {
        this.owner = mhost;
		this.error = ex;
	}

	public final void run() {
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new RetryClickListener(this)).setNegativeButton(R.string.dialog_back, new ExitClickListener(this)).show();
	}

}

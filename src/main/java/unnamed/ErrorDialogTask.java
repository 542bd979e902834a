package unnamed;

import android.app.AlertDialog;

final class ErrorDialogTask implements
		Runnable {

	final ModuleHost owner;
	private Exception error;

	ErrorDialogTask(ModuleHost mhost,Exception ex) {
        this.owner = mhost;
		this.error = ex;
	}

	/**
	 * Shows the load error with a retry button and an exit button. This needs a non-null
	 * exception; a null message just leaves the dialog body empty.
	 */
	public final void run() {
        new AlertDialog.Builder(this.owner.activity).setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new RetryClickListener(this)).setNegativeButton(2131165262, new ExitClickListener(this)).show();
	}

}

package unnamed;

import android.app.AlertDialog;

final class LoginDialogTask implements
		Runnable {

	final ModuleHost owner;

	LoginDialogTask(ModuleHost mhost) {
        this.owner = mhost;
	}

	/**
	 * The dialog offers login (positive), registration through RegActivity (neutral) and
	 * RegisterTask (negative), each tied back to this task's host activity.
	 */
	public final void run() {
        new AlertDialog.Builder(this.owner.activity).setIcon(2130837615).setTitle(2131165219).setMessage(this.owner.activity.getString(2131165520)).setPositiveButton(
                2131165223, new LoginClickListener(this)).setNeutralButton(2131165254, new RegisterClickListener(this)).setNegativeButton(
                2131165255, new RegisterTaskClickListener(this)).show();
    }

}

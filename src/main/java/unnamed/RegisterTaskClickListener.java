/*
 * Dialog button handler that starts a RegisterTask for the LoginDialogTask host's activity, the
 * same task AutoRegisterTask starts.
 */
package unnamed;

import android.content.DialogInterface;

final class RegisterTaskClickListener implements
		DialogInterface.OnClickListener {

	private LoginDialogTask task;

	RegisterTaskClickListener(LoginDialogTask mtask) {
        this.task = mtask;
	}

	public final void onClick(DialogInterface dialog, int which) {
        new RegisterTask(this.task.owner.activity).execute();
	}

}

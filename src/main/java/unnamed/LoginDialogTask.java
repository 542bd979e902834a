/*
 * Shows a login-required alert with three buttons. Login opens LoginActivity, Register opens
 * RegActivity, and the auto-register button starts a RegisterTask at once. Each listener reaches
 * the activity through the package-visible owner field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.R;

final class LoginDialogTask implements
		Runnable {

	final ModuleHost owner;

	LoginDialogTask(ModuleHost mhost) {
        this.owner = mhost;
	}

	public final void run() {
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.owner.activity.getString(R.string.login_required)).setPositiveButton(
                R.string.dialog_login, new LoginClickListener(this)).setNeutralButton(R.string.dialog_register, new RegisterClickListener(this)).setNegativeButton(
                R.string.auto_register, new RegisterTaskClickListener(this)).show();
    }

}

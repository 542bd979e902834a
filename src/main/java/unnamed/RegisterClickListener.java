/*
 * Dialog button handler that opens RegActivity from the LoginDialogTask host's activity with
 * isExtends set to true. It starts the activity for a result with request code 1, the same code
 * LoginClickListener uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2177676.RegActivity;

final class RegisterClickListener implements
		DialogInterface.OnClickListener {

	private LoginDialogTask task;

	RegisterClickListener(LoginDialogTask mtask) {
        this.task = mtask;
	}

	public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.task.owner.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.task.owner.activity.startActivityForResult(intent, 1);
	}

}

/*
 * Cancel button of the exit dialog: it marks the HTML-mode activity's result as canceled and
 * leaves the activity open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

//取消对话框监听器
final class CancelDialogListener implements DialogInterface.OnClickListener {
	private BackClickListener owner;//当前事件监听器
	
	CancelDialogListener(BackClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}

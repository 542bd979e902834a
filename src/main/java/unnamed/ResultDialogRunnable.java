/*
 * Shows the outcome of an API call. With no result or no actions, it shows a plain alert with the
 * message and a close button. Otherwise it starts AlertDialogActivity with the return code, the
 * result, the first action and that action's uiControl, and expects a reply under request code
 * 60234.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2177676.component.AlertDialogActivity;
import cn.ralrotra.client2177676.R;

import java.io.Serializable;

final class ResultDialogRunnable implements Runnable {
	private ApiResult result;

	private Activity activity;

	private String message;

	ResultDialogRunnable(ApiResult apiresult, Activity activity1,
			String s) {
		result = apiresult;
		activity = activity1;
		message = s;
	}

	public final void run() {
		if (result == null || result.actions == null || result.actions.size() <= 0) {
			(new AlertDialog.Builder(activity)).setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.dialog_title).setMessage(message)
					.setNegativeButton(R.string.dialog_close,
							new EmptyDialogClickListener2(this)).show();
		} else {
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.returnCode);
			intent.putExtra("Status", result);
			intent.putExtra("UIControl", ((ActionItem) result.actions.get(0)).uiControl);
			intent.putExtra("ActionItem", (Serializable) result.actions.get(0));
			// Only the first action is passed on its own; any further actions reach the activity
			// only inside the result extra.
			activity.startActivityForResult(intent, 60234);
		}
	}
}

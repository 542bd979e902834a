package cn.ralrotra.client2177676.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.ralrotra.client2177676.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;

/**
 * The answer of a result that carries actions (ResultDialogRunnable, for result 60234): its
 * message with a button for its first action. The button runs that action and hands "UIControl"
 * back as the result code (1 close the caller, 2 reload it, 6 close and pass on, 7 home, 8 home
 * reloaded); with showBack a "close" button returns without it.
 */
public class AlertDialogActivity extends Activity {
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ApiResult status = (ApiResult) getIntent().getSerializableExtra("Status");
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Defaults to 0 when the caller passes no "UIControl".
		final int uiControl = getIntent().getIntExtra("UIControl", 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon)
				.setTitle(status == null || status.title.equals("") ? getString(R.string.dialog_title) : status.title)
				.setMessage(status == null ? "" : status.message)
				.setPositiveButton(item.title.equals("") ? getString(R.string.ok) : item.title, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int which) {
						// The action is launched before setResult and finish, so it starts while
						// this screen is still open.
						ActionLauncher.launchActionFromContext(AlertDialogActivity.this, item, null);
						// Only this button sets a result. Close and cancel finish with the default
						// RESULT_CANCELED.
						setResult(uiControl);
						finish();
					}
				});
		if (status != null && status.showBack) {
			builder.setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int which) {
					finish();
				}
			});
		}
		// Back or a tap outside the dialog ends the activity too, so no empty screen is left
		// behind it.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialogInterface) {
				finish();
			}
		});
		dialog = builder.show();
	}

	@Override
	protected void onDestroy() {
		// dialog is set in onCreate, and dismissing it here keeps its window from outliving the
		// activity.
		dialog.dismiss();
		super.onDestroy();
	}
}

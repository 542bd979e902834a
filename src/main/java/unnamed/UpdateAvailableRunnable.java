/*
 * Holds an update check's message and download address. When run, it reaches the options activity
 * through the task's listener and parent adapter and shows a two-button dialog. Because it shows a
 * dialog, it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2177676.OptionListActivity;
import cn.ralrotra.client2177676.R;

/**
 * Shows the newest version's message and offers to open its download address.
 */
final class UpdateAvailableRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final String message;
	private final String downloadUrl;

	UpdateAvailableRunnable(UpdateCheckTask _task, String _message, String _downloadUrl) {
		task = _task;
		message = _message;
		downloadUrl = _downloadUrl;
	}

	@Override
	public void run() {
		// Declared final so that the anonymous button listener can capture it.
		final OptionListActivity activity = task.listener.parentAdapter.activity;
		new AlertDialog.Builder(activity).setTitle(R.string.update_notice_title).setMessage(message)
				.setPositiveButton(R.string.update_open, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_VIEW lets the system choose the app that opens the address; the
						// "later" button has no listener and only dismisses.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				}).setNegativeButton(R.string.update_later, null).show();
	}
}

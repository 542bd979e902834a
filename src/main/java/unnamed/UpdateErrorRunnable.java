package unnamed;

import cn.ralrotra.client2177676.R;

/**
 * The update check could not be made (no network, bad answer): shows the error.
 */
final class UpdateErrorRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final Exception error;

	UpdateErrorRunnable(UpdateCheckTask _task, Exception _error) {
		task = _task;
		error = _error;
	}

	@Override
	public void run() {
		// The text is network_error, then ": ", then the exception's message; a message-less
		// exception shows "null".
		LogUtil.showAlert(task.listener.parentAdapter.activity, task.listener.parentAdapter.activity.getString(R.string.update_failed),
				task.listener.parentAdapter.activity.getString(R.string.network_error) + ": " + error.getMessage(), android.R.drawable.ic_dialog_alert);
	}
}

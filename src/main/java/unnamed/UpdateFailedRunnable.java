package unnamed;

import cn.ralrotra.client2177676.R;

/**
 * The server has no update for the app: shows its message.
 */
final class UpdateFailedRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final UpdateResponse response;

	UpdateFailedRunnable(UpdateCheckTask _task, UpdateResponse _response) {
		task = _task;
		response = _response;
	}

	@Override
	public void run() {
		// Uses the info icon and notice title rather than the error alert; the text is the
		// server's own message.
		LogUtil.showAlert(task.listener.parentAdapter.activity, task.listener.parentAdapter.activity.getString(R.string.update_notice_title),
				response.status.message, android.R.drawable.ic_dialog_info);
	}
}

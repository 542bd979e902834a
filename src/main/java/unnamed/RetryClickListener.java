/*
 * Retry handler for ErrorDialogTask. It marks the activity as loading, then runs the activity's
 * content loader on a new thread, so the click callback returns without waiting.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.main;

final class RetryClickListener implements
		DialogInterface.OnClickListener {

	private ErrorDialogTask task;

	RetryClickListener(ErrorDialogTask mtask) {
		this.task = mtask;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		LogUtil.debug("loadContent Start 5");
		main.setLoading(this.task.owner.activity, true);
		new Thread(main.getContentLoader(this.task.owner.activity)).start();
	}

}

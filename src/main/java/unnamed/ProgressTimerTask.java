/*
 * Runs on the scheduler thread and posts a ProgressUpdater to the activity's handler, so the UI
 * update runs on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2177676.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {

	final VideoPreparedListener listener;

	ProgressTimerTask(final VideoPreparedListener _listener) 
	{
		listener = _listener;
	}

	@Override
	public void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdater(this));
	}
}

/*
 * Refreshes the time label as current / total and moves the seek bar to match, but only while the
 * player is playing.
 */
package unnamed;

import cn.ralrotra.client2177676.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {

	private ProgressTimerTask timerTask;
	
	ProgressUpdater(ProgressTimerTask _timerTask) {
		timerTask = _timerTask;
	}
	
	@Override
	public void run() {
		if (MediaPlayerActivity.getPlayer(timerTask.listener.activity).isPlaying()) {
			float f = MediaPlayerActivity.getPlayer(timerTask.listener.activity).getCurrentPosition();
			int i = MediaPlayerActivity.getPlayer(timerTask.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(timerTask.listener.activity).setText((new StringBuilder())
					.append(MediaPlayerActivity.formatTime((int) f))
					.append(" / ").append(MediaPlayerActivity.formatTime(i))
					.toString());

			// Progress is position over duration, scaled to the bar's max: 30000 ms of 120000 ms
			// with max 100 gives 25.
			MediaPlayerActivity.getSeekBar(timerTask.listener.activity).setProgress((int) ((f / (float) i)
					* MediaPlayerActivity.getSeekBar(timerTask.listener.activity).getMax()));
		}
	}
}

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
			float currentPosition = MediaPlayerActivity.getPlayer(timerTask.listener.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(timerTask.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(timerTask.listener.activity).setText((new StringBuilder())
					.append(MediaPlayerActivity.formatTime((int) currentPosition))
					.append(" / ").append(MediaPlayerActivity.formatTime(duration))
					.toString());

			MediaPlayerActivity.getSeekBar(timerTask.listener.activity).setProgress((int) ((currentPosition / (float) duration)
					* MediaPlayerActivity.getSeekBar(timerTask.listener.activity).getMax()));
		}
	}
}

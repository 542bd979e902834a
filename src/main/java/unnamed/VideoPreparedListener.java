/*
 * Once the video is ready, this hides the loading view, shows the time label, starts playback and
 * schedules the once-a-second progress refresh.
 */
package unnamed;

import android.view.View;
import android.media.MediaPlayer;

import cn.ralrotra.client2177676.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final MediaPlayerActivity activity;

	public VideoPreparedListener(MediaPlayerActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getStatusView(activity).setText("film");
		// Refreshes start one second after playback begins; ProgressUpdater skips any tick while
		// the player is not playing.
		mediaplayer.start();
		// refresh the time label and seek bar once a second
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}

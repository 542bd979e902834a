/*
 * Toggles playback of the activity's media player on each click and swaps the button image to
 * match.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.MediaPlayerActivity;
import cn.ralrotra.client2177676.R;

public final class PlayPauseClickListener implements View.OnClickListener {
	
	private MediaPlayerActivity activity;
	
	public PlayPauseClickListener(MediaPlayerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View view) {
		// While playing, the button becomes a play icon and playback pauses; otherwise it shows
		// pause and playback starts.
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.img_media_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.img_media_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}

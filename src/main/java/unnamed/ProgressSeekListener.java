/*
 * Seeks the media player when the user drags the seek bar; the touch start and stop callbacks do
 * nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2177676.MediaPlayerActivity;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;
	
	public ProgressSeekListener(MediaPlayerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		// Only user changes seek, so progress set from code, as ProgressUpdater does, is ignored.
		// Progress 50 of max 100 on a 200000 ms track seeks to 100000 ms.
		if (flag) {
			MediaPlayerActivity.getPlayer(activity).seekTo((int) (i * 1.0D
					/ seekbar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekbar.setProgress(i);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
	}
}

package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2177676.MediaPlayerActivity;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;
	
	public ProgressSeekListener(MediaPlayerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0D
					/ seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}

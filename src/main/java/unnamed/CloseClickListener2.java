/*
 * Closes the media player screen when the attached view is clicked, by finishing the activity
 * passed in.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.MediaPlayerActivity;

public final class CloseClickListener2 implements View.OnClickListener {
	
	private MediaPlayerActivity activity;

	public CloseClickListener2(final MediaPlayerActivity  _activity) 
	{
		activity = _activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

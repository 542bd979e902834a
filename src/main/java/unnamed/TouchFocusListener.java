/*
 * Reports each touch to the viewer's controls as user interaction. On press or release it gives
 * the view focus if the view lacks it, and returning false lets the view still handle the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.ImageViewerActivity;

public final class TouchFocusListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	//activity传过来
	public TouchFocusListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.onUserInteraction();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		return false;
	}
}

/*
 * Touch handler for the image viewer that hides its controls on every touch event. It returns
 * false, so the view still processes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.ImageViewerActivity;

public final  class ImageTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity=null;
	public ImageTouchListener(ImageViewerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final  boolean onTouch(View v, MotionEvent event) {
		activity.controls.hide();
		return false;
	}
}

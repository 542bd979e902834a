package cn.ralrotra.client2177676.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The picture strip of a module page. The auto-scrollers call scrollNext/scrollPrevious from their
 * own thread every 3 s; the move is made on the UI thread.
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollNext() {
		// post() hands the move to the UI thread, so the bounds check below sees the strip's count
		// at the moment of the move, not at the time of the call.
		post(new Runnable() {
			public void run() {
				// There is no wrap-around. At the last picture, or on an empty strip, nothing
				// moves.
				if (getSelectedItemPosition() < getCount() - 1) {
					setSelection(getSelectedItemPosition() + 1, true);
				}
			}
		});
	}

	public void scrollPrevious() {
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() > 0) {
					setSelection(getSelectedItemPosition() - 1, true);
				}
			}
		});
	}
}

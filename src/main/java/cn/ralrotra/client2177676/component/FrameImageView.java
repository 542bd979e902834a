package cn.ralrotra.client2177676.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A picture cell of a module page, as wide as the page, its height following the picture. */
public class FrameImageView extends ImageView {

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Together with FIT_CENTER, this makes the view's height follow the picture's aspect ratio
		// at the width it is given.
		setAdjustViewBounds(true);
		setScaleType(ScaleType.FIT_CENTER);
	}
}

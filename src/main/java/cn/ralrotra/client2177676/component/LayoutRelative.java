package cn.ralrotra.client2177676.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layout the action tasks add an inline view to (open mode below 0).
 */
public class LayoutRelative extends RelativeLayout {

	public LayoutRelative(Context context) {
		super(context);
	}

	/**
	 * This constructor is needed for the layout to be inflated from XML.
	 */
	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

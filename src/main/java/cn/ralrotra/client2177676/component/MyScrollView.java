package cn.ralrotra.client2177676.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll container of the person page (layout personpage), which holds its full-height list. */
public class MyScrollView extends ScrollView {

	/**
	 * Layout inflation calls this two-argument constructor.
	 */
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

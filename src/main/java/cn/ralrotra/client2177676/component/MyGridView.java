package cn.ralrotra.client2177676.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid inside the module page's scroll view: it takes the height of all its rows and leaves the
 * scrolling to the page.
 */
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST height of Integer.MAX_VALUE >> 2 still fits the spec's size bits and lets
		// every row be measured, so the grid itself never scrolls.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}

package cn.ralrotra.client2177676.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that sits inside a scroll container (a module page, a person page): it takes the height
 * of all its rows and leaves the scrolling to the container.
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This is the same trick as MyGridView: a huge AT_MOST height, so all rows are laid out
		// and the container does the scrolling.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}

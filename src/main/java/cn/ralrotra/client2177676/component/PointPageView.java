/*
 * Draws one dot per page, sized from the view's height, and fills the dot at pageIndex more
 * brightly than the rest. Setting the count remeasures the view, and setting the index only
 * redraws it.
 */
package cn.ralrotra.client2177676.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The page dots under a gallery: one per picture, the shown one filled. */
public class PointPageView extends View {
	private int pageCount;
	private int pageIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		requestLayout();
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Each dot gets a slot twice the height wide. For example, 5 pages at a height of 10 px
		// give a width of 100 px.
		setMeasuredDimension(pageCount * height * 2, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 3f;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? 0xFFFFFFFF : 0x88FFFFFF);
			// The dot centres sit at height*(2i+1), the middle of each slot: x = 10, 30, 50 for a
			// height of 10. The radius is a third of the height.
			canvas.drawCircle(getHeight() * (2 * i + 1), getHeight() / 2f, radius, paint);
		}
	}
}

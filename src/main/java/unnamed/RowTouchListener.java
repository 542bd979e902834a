/*
 * Gives a row pressed feedback. Touch down paints row_pressed. Any other action except move (code
 * 2) restores the alternating color for the row's position, using the same rule as
 * CListFullAdapter, so position 5 returns to row_normal and position 4 to row_highlight.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.R;

final class RowTouchListener implements View.OnTouchListener {
	private int position;

	RowTouchListener(CListFullAdapter viewadapter, int i) {
		position = i;
	}

	/** A card of a module page (PageAdapter). */
	RowTouchListener(PageAdapter adapter, int i) {
		position = i;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN)// action down
			view.setBackgroundColor(view.getResources().getColor(
					R.color.row_pressed));
		else if (motionevent.getAction() != 2)
			if (position % 2 == 1)
				view.setBackgroundColor(view.getResources().getColor(
						R.color.row_normal));
			else
				view.setBackgroundColor(view.getResources().getColor(
						R.color.row_highlight));
		// Returning false leaves the touch unconsumed, so the row's OnClickListener still fires.
		return false;
	}
}

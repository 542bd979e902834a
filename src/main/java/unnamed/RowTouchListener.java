package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.R;

/**
 * Shows a pressed colour while touched and restores the row's alternating colour afterwards.
 */
final class RowTouchListener implements View.OnTouchListener {
	private int position;

	RowTouchListener(CListFullAdapter adapter, int position) {
		this.position = position;
	}

	/** A card of a module page (PageAdapter). */
	RowTouchListener(PageAdapter adapter, int position) {
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// Any action other than down and move, such as up or cancel, restores the row colour.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.row_pressed));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			if (position % 2 == 1)
				view.setBackgroundColor(view.getResources().getColor(
						R.color.row_normal));
			else
				view.setBackgroundColor(view.getResources().getColor(
						R.color.row_highlight));
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}

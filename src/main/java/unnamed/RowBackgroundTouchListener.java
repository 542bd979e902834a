/*
 * Gives an option row a pressed look. On touch down it picks the pressed background for the row's
 * place in the list. On any event other than a move, it restores the normal background.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.R;

final class RowBackgroundTouchListener implements android.view.View.OnTouchListener {
    private OptionListAdapter adapter;
    private int position;
    RowBackgroundTouchListener(OptionListAdapter optionlistadapter, int i) {
        adapter = optionlistadapter;
        position = i;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            // The place is first, last, middle or single: with 3 items, position 0 is first, 1 is
            // middle and 2 is last, while a one-item list uses the single shape.
            if (position == 0) {
                if (position == adapter.items.size() - 1) {
                    view.setBackgroundResource(R.drawable.row_bg_single_pressed);
                } else {
                    view.setBackgroundResource(R.drawable.row_bg_first_pressed);
                }
            } else if (position == adapter.items.size() - 1) {
                view.setBackgroundResource(R.drawable.row_bg_last_pressed);
            } else {
                view.setBackgroundResource(R.drawable.row_bg_middle_pressed);
            }
        } else if (motionevent.getAction() != 2) {
            if (position == 0) {
                if (position == adapter.items.size() - 1) {
                    view.setBackgroundResource(R.drawable.row_bg_single);
                } else {
                    view.setBackgroundResource(R.drawable.row_bg_first);
                }
            } else if (position == adapter.items.size() - 1) {
                view.setBackgroundResource(R.drawable.row_bg_last);
            } else {
                view.setBackgroundResource(R.drawable.row_bg_middle);
            }
        }
        // Returns false so the row's click handling still receives the events.
        return false;
    }
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the row background on touch so first, last, single and middle rows each get their own
 * pressed look.
 */
final class RowBackgroundTouchListener implements android.view.View.OnTouchListener {
    private OptionListAdapter adapter;
    private int position;
    RowBackgroundTouchListener(OptionListAdapter optionlistadapter, int i) {
        adapter = optionlistadapter;
        position = i;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        // 0 is ACTION_DOWN: sets the pressed backgrounds.
        if (motionevent.getAction() == 0) {
            if (position == 0) {
                // A row that is both first and last is a single-row list and gets its own shape.
                if (position == adapter.items.size() - 1) {
                    view.setBackgroundResource(0x7f0200a0);
                } else {
                    view.setBackgroundResource(0x7f0200a2);
                }
            } else if (position == adapter.items.size() - 1) {
                view.setBackgroundResource(0x7f02009c);
            } else {
                view.setBackgroundResource(0x7f02009e);
            }
        } else if (motionevent.getAction() != 2) {
            if (position == 0) {
                if (position == adapter.items.size() - 1) {
                    view.setBackgroundResource(0x7f0200a1);
                } else {
                    view.setBackgroundResource(0x7f0200a3);
                }
            } else if (position == adapter.items.size() - 1) {
                view.setBackgroundResource(0x7f02009d);
            } else {
                view.setBackgroundResource(0x7f02009f);
            }
        }
        // Returns false so the click listener still gets the event.
        return false;
    }
}

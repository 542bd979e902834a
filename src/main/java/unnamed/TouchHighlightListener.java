/*
 * Press coloring for product rows: down paints selected_bg_3, and any action other than down or
 * move restores selected_bg_2.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.R;

final class TouchHighlightListener implements View.OnTouchListener {
    
    TouchHighlightListener(CListFullViewAdapter adapter) {
    }
    
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.selected_bg_3));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            view.setBackgroundColor(view.getResources().getColor(R.color.selected_bg_2));
        }
        
        // Returning false leaves the event to the row's click handling.
        return false;
    }
}

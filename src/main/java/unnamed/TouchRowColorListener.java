/*
 * Press coloring for plain rows: down paints selected_bg_3, and any later action except a move
 * restores the row's stripe color. That restore must match getView's odd/even rule; the adapter
 * argument is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.R;

final class TouchRowColorListener implements View.OnTouchListener {
    
    private int position;
    
    TouchRowColorListener(CListFullViewAdapter adapter, int p) {
        position = p;
    }
    
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.selected_bg_3));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // Example: position 5 returns to selected_bg_2, and position 6 returns to selectable.
            if (position % 2 == 1) {
                view.setBackgroundColor(view.getResources().getColor(R.color.selected_bg_2));
            } else {
                view.setBackgroundColor(view.getResources().getColor(R.color.selectable));
            }
        }
        
        return false;
    }
}

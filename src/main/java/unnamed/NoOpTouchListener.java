/*
 * Touch listener that returns false, leaving every event to the view's other handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.view.CListGridView;

public final class NoOpTouchListener implements View.OnTouchListener {
    
	public NoOpTouchListener(CListGridView view) {
	}
    
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
    
}

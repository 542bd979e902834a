/*
 * Touch listener on the content web view that records horizontal finger positions and decides
 * whether the enclosing pager may take the gesture. Outside mode 1, every touch hides the toolbar
 * and shows the two scroll buttons. The listener always returns false, so the touched view still
 * handles each event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    private ContentShowView view;
    private ActionItem item;

    public ContentTouchListener(ContentShowView boardActivity, ActionItem action) {
        this.view = boardActivity;
        this.item = action;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (this.item.mode != 1) {
            ContentShowView.getToolbarLayout(this.view).setVisibility(View.GONE);
            ContentShowView.getScrollDownButton(this.view).setVisibility(View.VISIBLE);
            ContentShowView.getScrollUpButton(this.view).setVisibility(View.VISIBLE);
        }
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. On down and up the view
        // takes focus if it lacks it.
        switch (event.getAction()) {
            case 0:
                ContentShowView.setDownX(this.view, event.getX());
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
            case 1:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
            case 2:
                ContentShowView.setMoveX(this.view, event.getX());
                // The pager is enabled only when the view is not scrolled sideways and the finger
                // has moved right. For example, down at 100 and move to 140 gives -40, so the
                // pager may swipe; a move to 60 gives 40, so the pager is blocked.
                if (v.getScrollX() != 0 || ContentShowView.getDownX(this.view) - ContentShowView.getMoveX(this.view) >= 0.0f) {
                    ContentShowView.getActivity(this.view).pager.setTouchable(false);
                    break;
                }
                ContentShowView.getActivity(this.view).pager.setTouchable(true);
                break;
        }
        return false;
    }
}

/*
 * Touch handler for a draggable floating button whose partner is the scroll-up button. A tap
 * (press and release without a drag) hides both scroll buttons and shows the toolbar. A vertical
 * drag moves this button and the scroll-up button together inside the view's height. Touch state
 * (last Y, pressed, dragged) lives in ContentShowView and is shared with
 * ContentShowViewTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class BottomBarTouchListener implements View.OnTouchListener {
    private ContentShowView view;
    private ActionItem actionItem;

    public BottomBarTouchListener(ContentShowView contentShowView, ActionItem actionItem) {
        view = contentShowView;
        this.actionItem = actionItem;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            // ACTION_DOWN: record the start Y and clear the dragged flag so that a release without
            // movement counts as a tap.
            case 0: {
                ContentShowView.setLastTouchY(view, (int)event.getRawY());
                ContentShowView.setTouchDown(view, true);
                ContentShowView.setDragged(view, false);
                break;
            }
            // ACTION_UP; when the action item's mode is 1 a tap leaves the buttons and toolbar as
            // they are.
            case 1: {
                if (!ContentShowView.isDragged(view) && actionItem.mode != 1) {
                    ContentShowView.getScrollUpButton(view).setVisibility(View.GONE);
                    ContentShowView.getScrollDownButton(view).setVisibility(View.GONE);
                    ContentShowView.getToolbarLayout(view).setVisibility(View.VISIBLE);
                }

                ContentShowView.setTouchDown(view, false);
                break;
            }
            // ACTION_MOVE.
            case 2: {
                // drag this button and its partner vertically, kept inside the view bounds
                int dy = ((int)event.getRawY()) - ContentShowView.getLastTouchY(view);
                int otherLeft = ContentShowView.getScrollUpButton(view).getLeft();
                int left = v.getLeft();
                int top = dy + v.getTop();
                int otherRight = ContentShowView.getScrollUpButton(view).getRight();
                int right = v.getRight();
                int bottom = dy + v.getBottom();
                // top minus getTop is just dy, so moves of 5 pixels or less are ignored and a
                // shaky tap is not taken for a drag; a 3-pixel jitter keeps dragged false.
                if (ContentShowView.isTouchDown(view) && ((Math.abs(top - v.getTop())) > 5 || (Math.abs(bottom - v.getBottom())) > 5)) {
                    // Clamping keeps the button's height: a top of -20 with height 80 becomes
                    // 0..80.
                    if (top < 0) {
                        bottom = 0 + v.getHeight();
                        top = 0;
                    }

                    // Same at the bottom edge: with view height 1000 and button height 80, a
                    // bottom of 1030 becomes 920..1000.
                    if (bottom > ContentShowView.getViewHeight(view)) {
                        bottom = ContentShowView.getViewHeight(view);
                        top = bottom - v.getHeight();
                    }

                    v.layout(left, top, right, bottom);
                    ContentShowView.getScrollUpButton(view).layout(otherLeft, top, otherRight, bottom);
                    // Last Y advances only when a move is applied, so small moves add up until
                    // they pass the 5-pixel threshold.
                    ContentShowView.setLastTouchY(view, (int)event.getRawY());
                    ContentShowView.setDragged(view, true);
                }
            }
        }

        // Returning false leaves the event unconsumed.
        return false;
    }
}

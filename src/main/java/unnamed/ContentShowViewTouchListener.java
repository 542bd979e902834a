/*
 * Touch handler for a draggable floating button whose partner is the scroll-down button. A tap
 * goes back a page, or finishes the activity when the back stack holds one entry or fewer. A
 * vertical drag moves both buttons together within the view's height. It shares the last-Y,
 * pressed and dragged fields of ContentShowView with BottomBarTouchListener, which mirrors it for
 * the other button.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class ContentShowViewTouchListener implements View.OnTouchListener {
    private ContentShowView view;

    public ContentShowViewTouchListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            // ACTION_DOWN: remember the start Y and reset dragged so that a release without
            // movement is a tap.
            case 0: {
                ContentShowView.setLastTouchY(view, (int)event.getRawY());
                ContentShowView.setTouchDown(view, true);
                ContentShowView.setDragged(view, false);
                break;
            }
            case 1: {
                if (!ContentShowView.isDragged(view)) {
                    // A stack of one entry is the current page alone, so the activity is finished
                    // instead of going back.
                    if (ContentShowView.getBackStack(view).size() > 1) {
                        view.goBack();
                    } else {
                        ContentShowView.getActivity(view).finish();
                    }
                }
                ContentShowView.setTouchDown(view, false);
                break;
            }
            // ACTION_MOVE; moves of 5 pixels or less are ignored so that jitter does not cancel a
            // tap.
            case 2: {
                // drag this button and its partner vertically, kept inside the view bounds
                int dy = ((int)event.getRawY()) - ContentShowView.getLastTouchY(view);
                int left = v.getLeft();
                int otherLeft = ContentShowView.getScrollDownButton(view).getLeft();
                int top = dy + v.getTop();
                int right = v.getRight();
                int otherRight = ContentShowView.getScrollDownButton(view).getRight();
                int bottom = dy + v.getBottom();
                if (ContentShowView.isTouchDown(view) && ((Math.abs(top - v.getTop())) > 5 || (Math.abs(bottom - v.getBottom())) > 5)) {
                    // Clamped to the top edge while keeping the height: a top of -12 with height
                    // 60 gives 0..60. Below, a bottom past the view height is pinned to that
                    // height.
                    if (top < 0) {
                        bottom = 0 + v.getHeight();
                        top = 0;
                    }

                    if (bottom > ContentShowView.getViewHeight(view)) {
                        bottom = ContentShowView.getViewHeight(view);
                        top = bottom - v.getHeight();
                    }

                    v.layout(left, top, right, bottom);
                    ContentShowView.getScrollDownButton(view).layout(otherLeft, top, otherRight, bottom);
                    // Updated only after an applied move, so moves under the threshold add up.
                    ContentShowView.setLastTouchY(view, (int)event.getRawY());
                    ContentShowView.setDragged(view, true);
                }
            }
        }

        // The event is not consumed.
        return false;
    }
}

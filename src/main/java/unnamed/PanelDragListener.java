/*
 * Touch handler that lets the user drag a floating panel up and down, and treats a tap without a
 * drag as a request to show the toolbar. Its gesture state lives on HtmlModeActivity: the last raw
 * Y plus the dragging and dragged flags. ToolbarDragListener also writes that state. The favorite
 * button moves with the panel so the two stay aligned. Every event returns false, so the view's
 * own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.HtmlModeActivity;

public final class PanelDragListener implements View.OnTouchListener {
    
    private HtmlModeActivity activity;
    
    public PanelDragListener (HtmlModeActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public final boolean onTouch (View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Raw Y is measured against the screen, so deltas stay valid while the view itself
                // moves.
                HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
                HtmlModeActivity.setDragged(activity, false);
                HtmlModeActivity.setDragging(activity, true);
                break;

            case MotionEvent.ACTION_UP:
                // Only a tap swaps in the toolbar and hides the favorite and menu buttons; if the
                // toolbar is already visible, nothing changes.
                if (!HtmlModeActivity.isDragged(activity) && HtmlModeActivity.getToolbar(activity).getVisibility() != View.VISIBLE){
                    HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getFavoriteButton(activity).setVisibility(View.GONE);
                    HtmlModeActivity.getMenuButton(activity).setVisibility(View.GONE);
                }
                HtmlModeActivity.setDragging(activity, false);
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(activity);
                int buttonLeft = HtmlModeActivity.getFavoriteButton(activity).getLeft();
                int left = v.getLeft();
                int top = v.getTop() + deltaY;
                int buttonRight = HtmlModeActivity.getFavoriteButton(activity).getRight();
                int right = v.getRight();
                int bottom = v.getBottom() + deltaY;
                if (HtmlModeActivity.isDragging(activity)) {
                    // Both differences equal deltaY, so this checks whether the move exceeds 5
                    // pixels. A smaller move leaves lastTouchY unchanged, so jitter adds up: from
                    // raw Y 100, moves to 103 and then 107 give deltas of 3 and then 7, and only
                    // the second moves the panel.
                    if ((Math.abs(top - v.getTop()) > 5)
                            || (Math.abs(bottom - v.getBottom()) > 5)) {
                        // Clamp example: with a height of 80 and a top of -12, the panel is laid
                        // out at 0..80. A bottom past getScreenHeight is pulled back the same way.
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > HtmlModeActivity.getScreenHeight(activity)) {
                            bottom = HtmlModeActivity.getScreenHeight(activity);
                            top = bottom - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        // The favorite button takes the panel's new vertical span but keeps its
                        // own horizontal bounds.
                        HtmlModeActivity.getFavoriteButton(activity).layout(buttonLeft, top, buttonRight, bottom);
                        // Marks the drag, so lifting the finger is not taken as a tap.
                        HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
                        HtmlModeActivity.setDragged(activity, true);
                    }
                }
                break;

            default:
                break;
        }
        return false;
    }
}

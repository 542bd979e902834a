/*
 * Touch handler for HtmlModeActivity's draggable toolbar. A drag moves the toolbar and the menu
 * button up and down within the screen, and a tap acts as back. It shares the last-Y value and the
 * dragging and dragged flags on the activity with PanelDragListener. It uses the raw action codes
 * 0, 2 and 1 for down, move and up. On a tap it goes back in the WebView or, when there is no
 * history, asks whether to exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.HtmlModeActivity;
import cn.ralrotra.client2177676.R;

public final class ToolbarDragListener implements View.OnTouchListener {
    final HtmlModeActivity activity;

    public ToolbarDragListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        boolean flag = false;
        switch (motionevent.getAction()) {
            case 0:
                HtmlModeActivity.setLastTouchY(activity, (int)motionevent.getRawY());
                HtmlModeActivity.setDragging(activity, true);
                HtmlModeActivity.setDragged(activity, false);
                break;

            case 2:
                int deltaY = (int)motionevent.getRawY() - HtmlModeActivity.getLastTouchY(activity);
                int left = view.getLeft();
                int buttonLeft = HtmlModeActivity.getMenuButton(activity).getLeft();
                int top = view.getTop() + deltaY;
                int right = view.getRight();
                int buttonRight = HtmlModeActivity.getMenuButton(activity).getRight();
                int bottom = deltaY + view.getBottom();
                // Same 5-pixel threshold as the panel: a smaller move leaves lastTouchY unchanged,
                // so jitter adds up until it crosses the threshold.
                if (HtmlModeActivity.isDragging(activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // Clamp example: with a height of 60 and a top of -8, the span becomes 0..60.
                    // A bottom past getScreenHeight is pulled back to end there.
                    if (top < 0) {
                        bottom = view.getHeight() + 0;
                        top = 0;
                    }
                    if (bottom > HtmlModeActivity.getScreenHeight(activity)) {
                        bottom = HtmlModeActivity.getScreenHeight(activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    // The menu button follows the toolbar's vertical span but keeps its own left
                    // and right.
                    HtmlModeActivity.getMenuButton(activity).layout(buttonLeft, top, buttonRight, bottom);
                    HtmlModeActivity.setLastTouchY(activity, (int)motionevent.getRawY());
                    HtmlModeActivity.setDragged(activity, true);
                }
                break;

            case 1:
                // After a real drag, lifting the finger only ends the drag, and the back or exit
                // step is skipped.
                if (HtmlModeActivity.isDragged(activity)) {
                    HtmlModeActivity.setDragging(activity, false);
                    return flag;
                }
                // Only going back returns true and consumes the up event; the exit prompt returns
                // false.
                if (!activity.webView.canGoBack()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm_message).setPositiveButton(R.string.dialog_yes, new ToolbarExitListener(this)).setNegativeButton(R.string.dialog_no, new ToolbarCancelListener(this));
                    builder.show();
                    return flag;
                } else {
                    activity.webView.goBack();

                    return true;

                }
        }
        return false;
    }
}

/*
 * Lets the user drag a view vertically inside the InnerWebView, carrying the menu button along,
 * and treats a touch without a drag as a tap. Touch state lives on the web view: down records the
 * raw Y and starts dragging, move shifts the view and button, up ends dragging.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.view.InnerWebView;

public final class ResizeTouchListener implements View.OnTouchListener {

    private InnerWebView webView;
    private ActionItem item;

    public ResizeTouchListener(InnerWebView webView,
	    ActionItem item) {
	this.webView = webView;
	this.item = item;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    InnerWebView.setTouchY(this.webView, (int) event.getRawY());
	    InnerWebView.setDragging(this.webView, true);
	    InnerWebView.setDragged(this.webView, false);
	    break;
	case MotionEvent.ACTION_UP:
	    // A tap hides the menu and share buttons and shows the toolbar, except for display type 1.
	    if (!InnerWebView.isDragged(this.webView) &&
		    this.item.displayType != 1) {
		InnerWebView.getMenuButton(this.webView).setVisibility(View.GONE);
		InnerWebView.getShareButton(this.webView).setVisibility(View.GONE);
		InnerWebView.getToolbar(this.webView).setVisibility(View.VISIBLE);
	    }
	    InnerWebView.setDragging(this.webView, false);
	    break;
	case MotionEvent.ACTION_MOVE:
	    int rawY = (int) event.getRawY();

	    int deltaY = rawY - InnerWebView.getTouchY(this.webView);
	    int buttonLeft = InnerWebView.getMenuButton(this.webView).getLeft();
	    int viewLeft = view.getLeft();
	    int newTop = view.getTop() + deltaY;
	    int buttonRight = InnerWebView.getMenuButton(this.webView).getRight();
	    int viewRight = view.getRight();
	    int newBottom = view.getBottom() + deltaY;
	    // Move the view and the menu button together, kept inside the view height
	    if (InnerWebView.isDragging(this.webView))
		if ((Math.abs(newTop - view.getTop()) > 5)
			|| (Math.abs(newBottom - view.getBottom()) > 5)) {
		    // Clamps to the web view's height: e.g. view height 100, viewHeight 800 and newBottom
		    // 830 give bottom 800, top 700; a top of -20 becomes 0 with bottom 100. Moves of 5 px
		    // or less keep the old touch Y, so small moves add up until they pass.
		    if (newTop < 0) {
			newTop = 0;
			newBottom = 0 + view.getHeight();
		    }
		    if (newBottom > InnerWebView.getViewHeight(this.webView)) {
			newBottom = InnerWebView.getViewHeight(this.webView);
			newTop = newBottom - view.getHeight();
		    }
		    view.layout(viewLeft, newTop, viewRight, newBottom);
		    InnerWebView.getMenuButton(this.webView).layout(buttonLeft, newTop, buttonRight, newBottom);
		    // Resets the reference Y so the next move measures from here.
		    InnerWebView.setTouchY(this.webView, (int) event.getRawY());
		    InnerWebView.setDragged(this.webView, true);
		}
	    break;
	}
	// False lets the touch still reach the view's other handlers.
	return false;
    }
}

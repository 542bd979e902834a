package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.view.InnerWebView;

/**
 * Touch handler of the in-app web page's floating menu button: a drag moves it up and down together
 * with its partner, the share button, kept inside the view height; a tap goes back in the page's
 * history, or closes the screen when there is none (as the toolbar's back button).
 */
public final class MenuTouchListener implements View.OnTouchListener {
	private InnerWebView webView;

	public MenuTouchListener(InnerWebView webView) {
		this.webView = webView;
	}

	@Override
	public final boolean onTouch(View button, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw (screen) Y is used because the button moves under the finger, which would shift
			// its own local coordinates at each layout.
			InnerWebView.setTouchY(webView, (int) event.getRawY());
			InnerWebView.setDragging(webView, true);
			// Dragged stays false until a step beyond the jitter threshold is applied, so
			// ACTION_UP can tell a tap from a drag.
			InnerWebView.setDragged(webView, false);
			break;
		case MotionEvent.ACTION_UP:
			// a tap: no drag step was applied
			if (!InnerWebView.isDragged(webView)) {
				if (InnerWebView.getWebView(webView).canGoBack()) {
					InnerWebView.getWebView(webView).goBack();
				} else {
					InnerWebView.getActivity(webView).finish();
				}
			}
			InnerWebView.setDragging(webView, false);
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaY = (int) event.getRawY() - InnerWebView.getTouchY(webView);
			int left = button.getLeft();
			int shareLeft = InnerWebView.getShareButton(webView).getLeft();
			int top = button.getTop() + deltaY;
			int right = button.getRight();
			int shareRight = InnerWebView.getShareButton(webView).getRight();
			int bottom = button.getBottom() + deltaY;
			// moves of 5 px or less are jitter of a tap
			if (InnerWebView.isDragging(webView) && (Math.abs(top - button.getTop()) > 5 || Math.abs(bottom - button.getBottom()) > 5)) {
				// Clamping keeps the button's height. For example, with height 100, view height
				// 800 and bottom 850, it lands at top 700, bottom 800.
				if (top < 0) {
					top = 0;
					bottom = button.getHeight();
				}
				if (bottom > InnerWebView.getViewHeight(webView)) {
					bottom = InnerWebView.getViewHeight(webView);
					top = bottom - button.getHeight();
				}
				button.layout(left, top, right, bottom);
				// The share button takes the same top and bottom but keeps its own left and right,
				// so both stay level.
				InnerWebView.getShareButton(webView).layout(shareLeft, top, shareRight, bottom);
				// The reference Y moves only when a step is applied, so small moves add up until
				// they pass 5 px.
				InnerWebView.setTouchY(webView, (int) event.getRawY());
				InnerWebView.setDragged(webView, true);
			}
			break;
		}
		// the button's own handling still runs
		return false;
	}
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {
    private InnerWebView webView;
    private ActionItem actionItem;

    public InnerWebViewTouchListener(InnerWebView webView, ActionItem actionItem) {
        this.webView = webView;
        this.actionItem = actionItem;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every touch action, not only taps, hides the toolbar and shows the share and menu
        // buttons, unless displayType is 1.
        if (actionItem.displayType != 1) {
            InnerWebView.getToolbar(webView).setVisibility(View.GONE);
            InnerWebView.getShareButton(webView).setVisibility(View.VISIBLE);
            InnerWebView.getMenuButton(webView).setVisibility(View.VISIBLE);
        }

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                webView.downX = event.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // On release the page view takes focus if it lacks it.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }

                if (!view.hasFocus()) {
                    view.requestFocus();
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                webView.moveX = event.getX();
                // let the pager take the swipe only when the page is scrolled to its left edge and moved right
                if (view.getScrollX() == 0 && webView.downX - webView.moveX < 0f) {
                    InnerWebView.getActivity(webView).pager.setTouchable(true);
                } else {
                    InnerWebView.getActivity(webView).pager.setTouchable(false);
                }
            }
        }

        // Returning false keeps the WebView's own touch handling running.
        return false;
    }
}

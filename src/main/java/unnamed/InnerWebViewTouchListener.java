/*
 * Touch handler for the inner web view. Unless the action item's display type is 1, each touch
 * hides the toolbar and shows the share and menu buttons. Horizontal moves decide whether the
 * activity's pager may take the swipe. The press X and the latest move X are kept on the
 * InnerWebView instance.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {
    private InnerWebView webView;
    private ActionItem actionItem;

    public InnerWebViewTouchListener(InnerWebView view, ActionItem actionItem) {
        webView = view;
        this.actionItem = actionItem;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (actionItem.displayType != 1) {
            InnerWebView.getToolbar(webView).setVisibility(View.GONE);
            InnerWebView.getShareButton(webView).setVisibility(View.VISIBLE);
            InnerWebView.getMenuButton(webView).setVisibility(View.VISIBLE);
        }

        switch(event.getAction()) {
            case 0: {
                webView.downX = event.getX();
                break;
            }
            case 1: {
                // On release, focus is requested when the view does not hold it.
                if (!v.hasFocus()) {
                    v.requestFocus();
                }

                if (!v.hasFocus()) {
                    v.requestFocus();
                }

                break;
            }
            case 2: {
                webView.moveX = event.getX();
                // let the pager take the swipe only when the page is scrolled to its left edge and moved right
                if (v.getScrollX() == 0 && webView.downX - webView.moveX < 0f) {
                    InnerWebView.getActivity(webView).pager.setTouchable(true);
                } else {
                    InnerWebView.getActivity(webView).pager.setTouchable(false);
                }
            }
        }

        // Returning false lets the web view still handle the touch itself.
        return false;
    }
}

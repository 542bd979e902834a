/*
 * Moves the web view one step forward in its history when it can, otherwise the click does
 * nothing; the forward icon is not touched here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.InnerWebView;

public final class ForwardButtonClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public ForwardButtonClickListener(InnerWebView webView1) {
        webView = webView1;
    }

    @Override
    public final void onClick(View v) {
        if (InnerWebView.getWebView(webView).canGoForward()) {
            InnerWebView.getWebView(webView).goForward();
        }
    }
}

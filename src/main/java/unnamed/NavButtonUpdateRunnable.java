/*
 * Runs after a page finishes. It enables the forward icon when the forward stack has more than one
 * entry or the web view can go forward, and shows the disabled icon otherwise. It then sets the
 * activity header to the last page title.
 */
package unnamed;

import cn.ralrotra.client2177676.view.InnerWebView;
import cn.ralrotra.client2177676.R;

final class NavButtonUpdateRunnable implements Runnable {
    private InnerWebViewClient client;

    NavButtonUpdateRunnable(InnerWebViewClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void run() {
        if(InnerWebView.getForwardStack(client.webView).size() > 1 || InnerWebView.getWebView(client.webView).canGoForward()) {
            InnerWebView.getForwardButton(client.webView).setImageResource(R.drawable.back);
        } else {
            InnerWebView.getForwardButton(client.webView).setImageResource(R.drawable.back_disabled);
        }

        InnerWebView.getActivity(client.webView).setHeader(InnerWebView.getLastTitle(client.webView), null);
    }
}

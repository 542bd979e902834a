package unnamed;

import cn.ralrotra.client2177676.view.InnerWebView;

/**
 * Sets the refresh button image from forward availability, then pushes the page title to the
 * activity.
 */
final class NavButtonUpdateRunnable implements Runnable {
    private InnerWebViewClient client;

    NavButtonUpdateRunnable(InnerWebViewClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void run() {
        // Forward counts as available when the forward stack holds more than one entry or the
        // WebView can go forward.
        if(InnerWebView.getForwardStack(client.webView).size() > 1 || InnerWebView.getWebView(client.webView).canGoForward()) {
            InnerWebView.getRefreshButton(client.webView).setImageResource(2130837567);
        } else {
            InnerWebView.getRefreshButton(client.webView).setImageResource(2130837568);
        }

        InnerWebView.getActivity(client.webView).setHeader(InnerWebView.getLastUrl(client.webView), null);
    }
}

/*
 * Web view client for InnerWebView. It reports load errors as toasts, cancels on certificate
 * errors, and offers the "zhuievent" JavaScript bridge only to the app's own pages. It records
 * visited URLs on the back stack and refreshes the title, navigation icon and cookies when a page
 * finishes. It routes link clicks through LogUtil.parseUrl. UI updates are posted to the view's
 * handler, not done in the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2177676.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
    final InnerWebView webView;

    public InnerWebViewClient(InnerWebView webView1) {
        super();
        webView = webView1;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Posted so that the toast is shown through the view's handler.
        InnerWebView.getPostHandler(webView).post(new ErrorToastRunnable(this, description));
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load; there is no path that proceeds.
        handler.cancel();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The bridge is offered to the app's own server's pages only: a page of any other address
        // loads without it.
        if (LoginSession.isOwnPage(view.getContext(), url)) {
            view.addJavascriptInterface(new InnerWebViewHolder(webView), "zhuievent");
        } else {
            view.removeJavascriptInterface("zhuievent");
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A URL is recorded unless it both contains "Jump.aspx?" and starts with the app's base
        // URL; such addresses stay off the back stack.
        if(url.indexOf("Jump.aspx?") < 0 || !url.startsWith(LoginSession.getBaseUrl(view.getContext(), ""))) {
            InnerWebView.getBackStack(webView).push(new TextFlag(url, false, true));
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Network images are turned back on for the finished page.
        view.getSettings().setBlockNetworkImage(false);
        InnerWebView.setLastTitle(webView, view.getTitle());
        // A page without a title stores "" so that later header updates never get null from here.
        if(InnerWebView.getLastTitle(webView) == null) {
            InnerWebView.setLastTitle(webView, "");
        }

        InnerWebView.getPostHandler(webView).post(new NavButtonUpdateRunnable(this));
        // Cookies are flushed before CookieSyncTask starts for the finished URL.
        CookieSyncManager.getInstance().sync();
        new CookieSyncTask(InnerWebView.getActivity(webView), url, 0).execute(new Object[0]);
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        boolean result;
        UrlResult res = LogUtil.parseUrl(InnerWebView.getActivity(webView), url);
        // Handled URLs return false so the web view loads them itself; every other URL is taken
        // over by the app.
        if (res.handled) {
            super.shouldOverrideUrlLoading(view, url);
            result = false;
        } else if (res.type == UrlType.ACTIONGROUP) {
            int i = Integer.parseInt(res.value);
            LogUtil.parseUrl(InnerWebView.getActivity(webView), "actionitems:" + i);
            result = true;
        } else {
            result = true;
        }

        return result;
    }
}

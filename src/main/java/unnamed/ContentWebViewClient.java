/*
 * WebViewClient for the content view that ties page loads to the view's own back and forward
 * stacks, its toolbar and the app's links. Link clicks go through LogUtil.parseUrl in
 * shouldOverrideUrlLoading, which then reloads content on a background thread, launches one of the
 * content's action items, or lets the WebView load the page. The handled flag stored there later
 * decides, in doUpdateVisitedHistory, whether the visited URL is pushed onto the back stack. Each
 * finished page allows images again, updates the back button image and starts a cookie sync.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2177676.view.ContentShowView;
import cn.ralrotra.client2177676.R;

public final class ContentWebViewClient extends WebViewClient {
    final ContentShowView view;
    private ContentInfo actionHistory;

    public ContentWebViewClient(ContentShowView boardActivity, ContentInfo history) {
        this.view = boardActivity;
        this.actionHistory = history;
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError ssl_error) {
        // Any SSL error cancels the load; no page is shown past a certificate error.
        handler.cancel();
    }

    public final void onReceivedError(WebView webview, int errorCode, String description, String url) {
        // The error description is toasted through a runnable posted to the view's handler.
        ContentShowView.getHandler(this.view).post(new ErrorToastRunnable2(this, description));
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.debug("ZhuiDebug", "onPageStarted:" + url);
        // The bridge is offered to the pages the app builds and its own server's pages only: a page
        // of another web address (a link followed in place) loads without it.
        if (!url.startsWith("http") || LoginSession.isOwnPage(view.getContext(), url)) {
            view.addJavascriptInterface(new ContentShowViewWrapper(this.view), "zhuievent");
        } else {
            view.removeJavascriptInterface("zhuievent");
        }
    }

    public final void doUpdateVisitedHistory(WebView webview, String url, boolean isReload) {
        // A reload leaves both stacks as they are; a newly visited page clears the forward stack.
        if (!isReload) {
            ContentShowView.getForwardStack(this.view).clear();
            if (ContentShowView.isSkipHistory(this.view)) {
                // server-side jump pages are not recorded
                if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(LoginSession.getBaseUrl(webview.getContext(), ""))) {
                    ContentShowView.getBackStack(this.view).push(new TextFlag(url, false, true));
                }
            }
        }
    }

    public final void onPageFinished(WebView webview, String url) {
        LogUtil.debug("ZhuiDebug", "onPageFinished");
        // LoadHtmlDataRunnable blocks network images before it loads built HTML; they are allowed
        // again here once the page is done.
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        // The back button shows its enabled image when the forward stack holds more than one entry
        // or the WebView can go forward, and its disabled image otherwise.
        if (ContentShowView.getForwardStack(this.view).size() > 1 || ContentShowView.getWebView(this.view).canGoForward()) {
            ContentShowView.getBackButton(this.view).setImageResource(R.drawable.back);
        } else {
            ContentShowView.getBackButton(this.view).setImageResource(R.drawable.back_disabled);
        }
        // Cookies for the finished URL are synced by a background task, with 0 as its last
        // argument.
        new CookieSyncTask(ContentShowView.getActivity(this.view), url, 0).execute(new Object[0]);
        super.onPageFinished(webview, url);
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlResult result = LogUtil.parseUrl(ContentShowView.getActivity(this.view), url);
        // The flag stays in the view for doUpdateVisitedHistory, which records the next visited
        // URL only while it is true.
        ContentShowView.setSkipHistory(this.view, result.handled.booleanValue());
        // A reload result replaces the title and the pending URL only with non-empty values. It
        // then runs the view's load runnable on a new thread and posts a scroll-to-top toast.
        if (result.needsReload) {
            if (!result.title.equals("")) {
                ContentShowView.setCurrentTitle(this.view, result.title);
            }
            if (!result.url.equals("")) {
                ContentShowView.setPendingUrl(this.view, result.url);
            }
            new Thread(this.view.loadRunnable).start();
            ContentShowView.getHandler(this.view).post(new ScrollTopToastRunnable(this));
        } else if (result.type == UrlType.ACTION) {
            // The value is an index into the content's action items. For example, "2" launches the
            // third item when there are at least three, and otherwise nothing happens.
            if (ContentShowView.getContentInfo(this.view).actionItems.size() > Integer.parseInt(result.value)) {
                ActionItem item = (ActionItem) ContentShowView.getContentInfo(this.view).actionItems.get(Integer.parseInt(result.value));
                ActionLauncher.launchActionFromContext(ContentShowView.getActivity(this.view), item, null);
            }
        } else if (result.handled) {
            // A handled URL returns false, so the WebView loads it itself.
            super.shouldOverrideUrlLoading(view, url);
            return false;
        } else if (result.type == UrlType.ACTIONGROUP) {
            int index = Integer.parseInt(result.value);
            // An action group index is fed back into parseUrl as an "actionitems:" URL.
            LogUtil.parseUrl(ContentShowView.getActivity(this.view), "actionitems:" + index);
        }
        // Every other case returns true, so the WebView itself does not load the URL.
        return true;
    }
}

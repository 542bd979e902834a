/*
 * Loads the HTML built by the view into its WebView, with an empty base URL and UTF-8 text/html.
 * Network images are blocked first, and ContentWebViewClient.onPageFinished allows them again.
 * Exceptions are caught and dropped.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class LoadHtmlDataRunnable implements Runnable {
    private ContentShowView view;

    public LoadHtmlDataRunnable(ContentShowView boardActivity) {
        this.view = boardActivity;
    }

    public final void run() {
        try {
            ContentShowView.getWebView(this.view).getSettings().setBlockNetworkImage(true);
            LogUtil.debug("ZhuiDebug", "ReadyLoadData");
            ContentShowView.getWebView(this.view).loadDataWithBaseURL("", ContentShowView.buildHtml(this.view), "text/html", "utf-8", "");
            LogUtil.debug("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {
        }
    }
}

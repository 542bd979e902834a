/*
 * Answers a reload request by reloading the current page in the content view's WebView.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class ContentReloadCallback implements Listener {
    private ContentShowView view;

    public ContentReloadCallback(ContentShowView boardActivity) {
        this.view = boardActivity;
    }

    @Override
    public final void onReload() {
        ContentShowView.getWebView(this.view).reload();
    }
}

/*
 * When the host resumes, sets the activity header back to the last page title recorded by the
 * inner web view.
 */
package unnamed;

import cn.ralrotra.client2177676.view.InnerWebView;

public final class ReloadCallback2 implements AdapterUpdateCallback {
    private InnerWebView webView;

    public ReloadCallback2(InnerWebView webView1) {
        super();
        webView = webView1;
    }

    @Override
    public final void onHostResume() {
        InnerWebView.getActivity(webView).setHeader(InnerWebView.getLastTitle(webView), null);
    }
}

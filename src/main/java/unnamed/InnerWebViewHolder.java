/*
 * Holds nothing: the constructor takes a web view and discards it.
 */
package unnamed;

import cn.ralrotra.client2177676.view.InnerWebView;

public final class InnerWebViewHolder {

    public InnerWebViewHolder(InnerWebView webView) {
    }
}

/*
 * Posted after a link starts a content reload. It scrolls the WebView back to its top-left corner
 * and shows the scroll-top message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2177676.view.ContentShowView;
import cn.ralrotra.client2177676.R;

final class ScrollTopToastRunnable implements Runnable {
    private ContentWebViewClient client;

    ScrollTopToastRunnable(ContentWebViewClient client1) {
        this.client = client1;
    }

    public final void run() {
        ContentShowView.getWebView(this.client.view).scrollTo(0, 0);
        Toast.makeText(ContentShowView.getActivity(this.client.view), ContentShowView.getActivity(this.client.view).getString(R.string.scroll_top_toast), Toast.LENGTH_LONG).show();
    }
}

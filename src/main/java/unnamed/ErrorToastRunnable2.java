/*
 * Shows a long toast made of the network-error prefix, a colon and the WebView's error
 * description; ContentWebViewClient.onReceivedError posts it to the content view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2177676.view.ContentShowView;
import cn.ralrotra.client2177676.R;

final class ErrorToastRunnable2 implements Runnable {
    private String message;
    private ContentWebViewClient client;

    ErrorToastRunnable2(ContentWebViewClient client1, String desc) {
        this.client = client1;
        this.message = desc;
    }

    public final void run() {
        Toast.makeText(ContentShowView.getActivity(this.client.view), ContentShowView.getActivity(this.client.view).getString(R.string.network_error_prefix) + ": " + this.message, Toast.LENGTH_LONG).show();
    }
}

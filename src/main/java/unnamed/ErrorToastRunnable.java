/*
 * Shows a long toast that joins the localized network-problem notice and the error message with ":
 * ", using the client's web view activity; InnerWebViewClient posts it when a page load fails.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.InnerWebView;

final class ErrorToastRunnable implements Runnable {
    private InnerWebViewClient client;
    private String message;

    ErrorToastRunnable(InnerWebViewClient webViewClient, String message) {
        super();
        client = webViewClient;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(InnerWebView.getActivity(client.webView), InnerWebView.getActivity(client.webView).getString(R.string.network_problem_notice)
                + ": " + message, Toast.LENGTH_LONG).show();
    }
}

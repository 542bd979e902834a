/*
 * Hands the result of a file-picker activity to the web view's pending file-chooser callback, then
 * clears that callback so it is answered only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2177676.view.InnerWebView;

public final class ActivityResultHandler implements ActivityResultListener {
    private InnerWebView webView;

    public ActivityResultHandler(InnerWebView webView1) {
        super();
        webView = webView1;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        // Only request code 1 is handled, and only while a callback is waiting.
        if (requestCode == 1 && InnerWebView.getFilePathCallback(webView) != null) {
            // A cancelled pick or a missing intent leaves uri null, and the callback is still
            // answered with it.
            if(data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            }

            InnerWebView.getFilePathCallback(webView).onReceiveValue(uri);
            InnerWebView.setFilePathCallback(webView, null);
        }
    }
}

/*
 * Asks the user in a dialog whenever the web view reports a download, instead of downloading at
 * once. The yes button passes the URL to ConfirmDownloadListener, which opens it with an outside
 * app; the no button's listener does nothing, so the download is dropped.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.DownloadListener;

import cn.ralrotra.client2177676.view.InnerWebView;
import cn.ralrotra.client2177676.R;

public final class DownloadPromptListener implements DownloadListener {

    /**
     * Package-visible so ConfirmDownloadListener can reach the activity through it.
     */
    final InnerWebView webView;

    public DownloadPromptListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
        AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(
                this.webView)).setIcon(R.drawable.dialog_icon).setTitle(
                R.string.dialog_title).setMessage(R.string.download_confirm_message);
        DialogInterface.OnClickListener confirmListener = new ConfirmDownloadListener(
                this, url);
        AlertDialog.Builder confirmBuilder = builder.setPositiveButton(
                R.string.dialog_yes, confirmListener);
        DialogInterface.OnClickListener cancelListener = new CancelDownloadListener(
                this);
        confirmBuilder.setNegativeButton(R.string.dialog_no, cancelListener).show();
    }
}

/*
 * Instead of downloading inside the WebView, asks the user to confirm in a dialog. Yes hands the
 * URL to another app through OpenDownloadDialogListener, and no only closes the dialog. The user
 * agent, content disposition, MIME type and size are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2177676.view.ContentShowView;
import cn.ralrotra.client2177676.R;

public final class DownloadStartListener implements DownloadListener {
    final ContentShowView view;

    public DownloadStartListener(ContentShowView boardActivity) {
        this.view = boardActivity;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long size) {
        new AlertDialog.Builder(ContentShowView.getActivity(this.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(ContentShowView.getActivity(this.view).getString(R.string.download_confirm_message)).setPositiveButton(R.string.dialog_yes, new OpenDownloadDialogListener(this, url)).setNegativeButton(R.string.dialog_no, new CancelDialogListener2(this)).show();
    }
}

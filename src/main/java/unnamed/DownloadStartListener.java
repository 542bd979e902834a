package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class DownloadStartListener implements DownloadListener {
    final ContentShowView view;

    public DownloadStartListener(ContentShowView boardActivity) {
        this.view = boardActivity;
    }

    /**
     * Asks before leaving the app. The positive button hands the URL to the system viewer and the
     * negative one just closes the dialog.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long size) {
        new AlertDialog.Builder(ContentShowView.getActivity(this.view)).setIcon(2130837615).setTitle(2131165219).setMessage(ContentShowView.getActivity(this.view).getString(2131165362)).setPositiveButton(2131165216, new OpenDownloadDialogListener(this, url)).setNegativeButton(2131165217, new CancelDialogListener2(this)).show();
    }
}

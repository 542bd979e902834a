package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.DownloadListener;

import cn.ralrotra.client2177676.view.InnerWebView;

/**
 * Asks before handing a download to another app. Only the URL is used, and the other download
 * details are ignored.
 */
public final class DownloadPromptListener implements DownloadListener {

    final InnerWebView webView;

    public DownloadPromptListener(InnerWebView paramWebView) {
        this.webView = paramWebView;
    }

    @Override
    public final void onDownloadStart(String url, String paramString2,
            String paramString3, String paramString4, long paramLong) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(InnerWebView.getActivity(
                this.webView)).setIcon(2130837615).setTitle(
                2131165219).setMessage(2131165362);
        DialogInterface.OnClickListener confirmListener = new ConfirmDownloadListener(
                this, url);
        AlertDialog.Builder localObject = localBuilder.setPositiveButton(
                2131165216, confirmListener);
        DialogInterface.OnClickListener cancelListener = new CancelDownloadListener(
                this);
        // Confirming opens the URL through ACTION_VIEW. Cancelling only closes the dialog.
        localObject.setNegativeButton(2131165217, cancelListener).show();
    }
}

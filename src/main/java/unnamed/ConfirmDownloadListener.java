package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2177676.view.InnerWebView;

/**
 * Opens the download URL in whichever app handles ACTION_VIEW for it.
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener {

    private DownloadPromptListener listener;
    private String url;

    ConfirmDownloadListener(DownloadPromptListener paramDownloadPromptListener,
	    String paramString) {
	this.listener = paramDownloadPromptListener;
	this.url = paramString;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface,
	    int paramInt) {
	Intent localIntent = new Intent("android.intent.action.VIEW");
	localIntent.setData(Uri.parse(this.url));
	// If no installed app accepts the URI, startActivity throws ActivityNotFoundException here.
	InnerWebView.getActivity(this.listener.webView).startActivity(localIntent);
    }
}

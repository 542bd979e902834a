/*
 * Positive-button handler of the download prompt: on click it hands the stored URL to the system
 * as an ACTION_VIEW intent, started from the activity that owns the prompting web view, so another
 * app takes the download.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2177676.view.InnerWebView;

final class ConfirmDownloadListener implements DialogInterface.OnClickListener {

    private DownloadPromptListener listener;
    private String url;

    ConfirmDownloadListener(DownloadPromptListener listener,
	    String url) {
	this.listener = listener;
	this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog,
	    int which) {
	Intent intent = new Intent(Intent.ACTION_VIEW);
	intent.setData(Uri.parse(this.url));
	InnerWebView.getActivity(this.listener.webView).startActivity(intent);
    }
}

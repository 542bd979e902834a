/*
 * Web view client for the image viewer that turns each loading error into a long toast. The toast
 * joins the error title resource with the description from the web view, and page-finished
 * handling stays the default one.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2177676.ImageViewerActivity;
import cn.ralrotra.client2177676.R;

public final class ErrorWebViewClient extends WebViewClient {
	
	private ImageViewerActivity activity;
	
	public ErrorWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(activity,
				activity.getString(R.string.htmlerror) + ": " + description,
				Toast.LENGTH_LONG).show();
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}

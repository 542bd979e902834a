package cn.ralrotra.client2177676;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The base of the app's chrome clients (HtmlModeActivity, ContentShowView, InnerWebView): the
 * openFileChooser forms of the old web view, which the subclasses take to open a file picker for
 * a file input of the page. The web view of today asks through onShowFileChooser; it is passed on
 * to the three-argument form, the picked file coming back as a one-element array.
 */
public class MyWebChromeClient extends WebChromeClient {
	protected WebChromeClient origin;

	public MyWebChromeClient(WebChromeClient origin) {
		this.origin = origin;
	}

	/**
	 * These do nothing here. Without an override of the three-argument form, onShowFileChooser
	 * claims the request but never answers it.
	 */
	public void openFileChooser(ValueCallback uploadCallback) {
	}

	public void openFileChooser(ValueCallback uploadCallback, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture) {
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		// Only the first accept type is passed on, or "" when the page gives none.
		String[] types = fileChooserParams.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				// A null uri becomes a null array, which the web view takes as no file picked.
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, types != null && types.length > 0 ? types[0] : "", fileChooserParams.isCaptureEnabled() ? "*" : "");
		// Returning true means the callback must be answered later, once only.
		return true;
	}
}

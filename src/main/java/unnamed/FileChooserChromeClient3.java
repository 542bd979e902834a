/*
 * Chrome client for an InnerWebView that answers page file inputs with a system content picker and
 * shows script alerts as native dialogs. Each openFileChooser variant stores the page's callback
 * on the web view and starts the picker with request code 1, so the pick comes back through the
 * activity's result handler, not through this class. The two- and three-argument variants limit
 * the picker to images; the one-argument variant allows any type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2177676.MyWebChromeClient;
import cn.ralrotra.client2177676.view.InnerWebView;
import cn.ralrotra.client2177676.R;

public final class FileChooserChromeClient3 extends MyWebChromeClient {

    private InnerWebView webView;

    public FileChooserChromeClient3(InnerWebView webView,
	    WebChromeClient chromeClient) {
	super(chromeClient);
	this.webView = webView;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg,
	    String acceptType, String capture) {
	// Overwrites any callback still pending, unlike the one-argument variant.
	InnerWebView.setFilePathCallback(this.webView, uploadMsg);
	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	intent.addCategory(Intent.CATEGORY_OPENABLE);
	intent.setType("image/*");
	Intent chooser = Intent.createChooser(intent, "完成操作需要使用");
	InnerWebView.getActivity(this.webView).startActivityForResult(chooser, 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg,
	    String acceptType) {
	InnerWebView.setFilePathCallback(this.webView, uploadMsg);
	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	intent.addCategory(Intent.CATEGORY_OPENABLE);
	intent.setType("image/*");
	Intent chooser = Intent.createChooser(intent, "完成操作需要使用");
	InnerWebView.getActivity(this.webView).startActivityForResult(chooser, 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
	// While a picker is already pending, its callback is kept and this new request is skipped.
	if (InnerWebView.getFilePathCallback(this.webView) == null) {
	    InnerWebView.setFilePathCallback(this.webView, uploadMsg);
	    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	    intent.addCategory(Intent.CATEGORY_OPENABLE);
	    intent.setType("*/*");
	    Intent chooser = Intent.createChooser(intent, "选择文件");
	    InnerWebView.getActivity(this.webView).startActivityForResult(chooser, 1);
	}
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url,
	    String message, JsResult result) {
	AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(this.webView)).setTitle(
		R.string.dialog_title).setMessage(message).setNegativeButton(
			R.string.dialog_close, new NoOpDialogClickListener(this, result));
	// Not cancelable, so the dialog closes only through its button, which confirms the result.
	builder.setCancelable(false);
	builder.create();
	builder.show();
	// Returning true tells the WebView the alert is handled here; the page's script waits until
	// the button confirms the result.
	return true;
    }
}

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

/**
 * Opens a system content picker for page file inputs and shows JavaScript alerts in a native
 * dialog.
 */
public final class FileChooserChromeClient3 extends MyWebChromeClient {

    private InnerWebView webView;

    public FileChooserChromeClient3(InnerWebView paramInnerWebView,
	    WebChromeClient paramWebChromeClient) {
	super(paramWebChromeClient);
	this.webView = paramInnerWebView;
    }

    @Override
    public final void openFileChooser(ValueCallback paramValueCallback,
	    String paramString1, String paramString2) {
	// The page's callback is kept on the web view, and the pick comes back through the activity's
	// result for request code 1.
	InnerWebView.setFilePathCallback(this.webView, paramValueCallback);
	Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
	localIntent1.addCategory("android.intent.category.OPENABLE");
	// The two- and three-argument overloads offer only images. The one-argument form accepts any
	// type.
	localIntent1.setType("image/*");
	Intent localIntent2 = Intent.createChooser(localIntent1, "完成操作需要使用");
	InnerWebView.getActivity(this.webView).startActivityForResult(localIntent2, 1);
    }

    @Override
    public final void openFileChooser(ValueCallback paramValueCallback,
	    String paramString) {
	InnerWebView.setFilePathCallback(this.webView, paramValueCallback);
	Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
	localIntent1.addCategory("android.intent.category.OPENABLE");
	localIntent1.setType("image/*");
	Intent localIntent2 = Intent.createChooser(localIntent1, "完成操作需要使用");
	InnerWebView.getActivity(this.webView).startActivityForResult(localIntent2, 1);
    }

    @Override
    public final void openFileChooser(ValueCallback paramValueCallback) {
	// Only this overload refuses a new request while a callback is still stored, so a pending pick
	// is not replaced.
	if (InnerWebView.getFilePathCallback(this.webView) == null) {
	    InnerWebView.setFilePathCallback(this.webView, paramValueCallback);
	    Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
	    localIntent1.addCategory("android.intent.category.OPENABLE");
	    localIntent1.setType("*/*");
	    Intent localIntent2 = Intent.createChooser(localIntent1, "选择文件");
	    InnerWebView.getActivity(this.webView).startActivityForResult(localIntent2, 1);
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
	// Returning true means the WebView shows no alert of its own.
	return true;
    }
}

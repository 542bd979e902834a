/*
 * Chrome client for the content WebView that answers file-upload requests and page alerts. Each
 * openFileChooser variant stores the page's ValueCallback in the content view and starts a system
 * chooser for result with request code 1, so the activity's result for code 1 is where the picked
 * file comes back. The two variants that take an accept type ask for images only and overwrite any
 * stored callback. The single-argument variant asks for any type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2177676.MyWebChromeClient;
import cn.ralrotra.client2177676.view.ContentShowView;
import cn.ralrotra.client2177676.R;

public final class FileChooserChromeClient2 extends MyWebChromeClient {
    private ContentShowView view;

    public FileChooserChromeClient2(ContentShowView boardActivity, WebChromeClient chromeClient) {
        super(chromeClient);
        this.view = boardActivity;
    }

    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        ContentShowView.setFileChooserCallback(this.view, uploadMsg);
        Intent tmpIntent = new Intent(Intent.ACTION_GET_CONTENT);
        tmpIntent.addCategory(Intent.CATEGORY_OPENABLE);
        tmpIntent.setType("image/*");
        // The accept type and capture hints are not read; the chooser always filters for images.
        ContentShowView.getActivity(this.view).startActivityForResult(Intent.createChooser(tmpIntent, "完成操作需要使用"), 1);
    }

    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        ContentShowView.setFileChooserCallback(this.view, uploadMsg);
        Intent tmpIntent = new Intent(Intent.ACTION_GET_CONTENT);
        tmpIntent.addCategory(Intent.CATEGORY_OPENABLE);
        tmpIntent.setType("image/*");
        ContentShowView.getActivity(this.view).startActivityForResult(Intent.createChooser(tmpIntent, "完成操作需要使用"), 1);
    }

    public final void openFileChooser(ValueCallback uploadMsg) {
        // While a callback is already stored, this variant returns without opening a chooser, so
        // the earlier request keeps its slot.
        if (ContentShowView.getFileChooserCallback(this.view) == null) {
            ContentShowView.setFileChooserCallback(this.view, uploadMsg);
            Intent tmpIntent = new Intent(Intent.ACTION_GET_CONTENT);
            tmpIntent.addCategory(Intent.CATEGORY_OPENABLE);
            tmpIntent.setType("*/*");
            ContentShowView.getActivity(this.view).startActivityForResult(Intent.createChooser(tmpIntent, "选择文件"), 1);
        }
    }

    /**
     * Shows the message in a non-cancelable dialog with a single button, which confirms the page's
     * JsResult. Returning true stops the WebView's default alert.
     */
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView.getActivity(this.view)).setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.dialog_close, new NoOpDialogListener2(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }
}

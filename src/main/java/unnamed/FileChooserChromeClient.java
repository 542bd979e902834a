/*
 * Chrome client for HtmlModeActivity's WebView that answers the page's file-upload requests and
 * JavaScript alerts. Each openFileChooser overload stores the page's ValueCallback on the activity
 * and then starts a system chooser with request code 1. onJsAlert replaces the default alert with
 * a non-cancelable dialog whose single button confirms the JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2177676.HtmlModeActivity;
import cn.ralrotra.client2177676.MyWebChromeClient;
import cn.ralrotra.client2177676.R;

public final class FileChooserChromeClient extends
        MyWebChromeClient {
    
    private HtmlModeActivity activity; 
    
    public FileChooserChromeClient (HtmlModeActivity activity, WebChromeClient originChromeClient) {
        // The given client is passed to MyWebChromeClient as the wrapped original.
        super (originChromeClient);
        this.activity = activity;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadFile, String acceptType,
            String capture) {
        // Saved on the activity before the chooser launches; this overload offers only images,
        // whatever acceptType or capture ask for.
        HtmlModeActivity.setUploadCallback(activity, uploadFile);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        activity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
    }
    
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        // Same flow as the three-argument form; acceptType is likewise ignored and only images are
        // offered.
        HtmlModeActivity.setUploadCallback(activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        activity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // Only open a chooser when no upload callback is pending
         if (HtmlModeActivity.getUploadCallback(activity) == null) {
            // Unlike the other overloads, this one accepts any MIME type, and it never replaces a
            // callback that is still pending.
            HtmlModeActivity.setUploadCallback(activity, uploadMsg);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(i, "选择文件"), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_close,
                        new AlertNoOpListener(this, result));
        // With back-press cancel turned off, the close button is the only way to dismiss the
        // alert.
        b.setCancelable(false);
        b.create();
        b.show();
        // The button confirms the page's JsResult, so its script goes on.
        return true; // I handled everything, no default system alert action is necessary
    }

}

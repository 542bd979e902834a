package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Button listener of a page's alert: the dialog closes on click and the page's script goes on.
 */
final class AlertNoOpListener implements android.content.DialogInterface.OnClickListener {
    private final JsResult result;

    AlertNoOpListener(FileChooserChromeClient fileChooserChromeClient, JsResult result) {
        this.result = result;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // 通知页面对话框已关闭
        result.confirm();
    }
}

package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Button handler of a page's alert. The dialog closes on click by itself and the page's script
 * goes on.
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    private final JsResult result;

    NoOpDialogClickListener(FileChooserChromeClient3 paramFileChooserChromeClient3, JsResult paramJsResult) {
	this.result = paramJsResult;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface,
	    int paramInt) {
	result.confirm();
    }
}

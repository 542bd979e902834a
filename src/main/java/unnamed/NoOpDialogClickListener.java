package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Button handler of a page's alert. The dialog closes on click by itself and the page's script
 * goes on.
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    private final JsResult result;

    NoOpDialogClickListener(FileChooserChromeClient3 client, JsResult result) {
	this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog,
	    int which) {
	result.confirm();
    }
}

package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * The button of a page's alert: the dialog closes on click and the page's script goes on.
 */
final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    private final JsResult result;

    NoOpDialogListener2(FileChooserChromeClient2 this0, JsResult result) {
        this.result = result;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        result.confirm();
    }
}

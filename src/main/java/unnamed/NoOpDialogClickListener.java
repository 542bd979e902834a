package unnamed;

import android.content.DialogInterface;

/**
 * Button handler that does nothing. The dialog closes on click by itself.
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    NoOpDialogClickListener(FileChooserChromeClient3 paramFileChooserChromeClient3) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface,
	    int paramInt) {
    }
}

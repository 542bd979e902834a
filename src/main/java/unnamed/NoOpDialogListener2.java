package unnamed;

import android.content.DialogInterface;

/**
 * This button handler does nothing; the dialog closes on click anyway.
 */
final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    NoOpDialogListener2(FileChooserChromeClient2 this0) {
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}

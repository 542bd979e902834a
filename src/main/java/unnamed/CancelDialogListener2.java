/*
 * Negative button of the download confirmation; it does nothing, so a click only closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    CancelDialogListener2(DownloadStartListener this0) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Negative button of PayCheckTask's failure dialog; it only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener implements android.content.DialogInterface.OnClickListener {
    /**
     * The task argument is not kept.
     */
    DismissListener(PayCheckTask payChecktask) {
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}

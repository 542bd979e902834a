package unnamed;

import android.content.DialogInterface;

/**
 * Button listener that only closes the dialog.
 */
final class DismissListener implements android.content.DialogInterface.OnClickListener {
    DismissListener(PayCheckTask payCheckTask) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

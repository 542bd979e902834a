/*
 * Negative-button handler of the module page's download prompt; it does nothing, so the dialog
 * just closes.
 */
package unnamed;

import android.content.DialogInterface;

final class ModulePageCancelListener implements DialogInterface.OnClickListener {
    ModulePageCancelListener(ModulePageDownloadListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

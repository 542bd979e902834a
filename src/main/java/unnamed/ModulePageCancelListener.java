package unnamed;

import android.content.DialogInterface;

/**
 * Cancel handler. The dialog closes on its own and nothing else happens.
 */
final class ModulePageCancelListener implements DialogInterface.OnClickListener {
    ModulePageCancelListener(ModulePageDownloadListener paramModulePageDownloadListener) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}

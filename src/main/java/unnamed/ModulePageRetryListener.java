package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ModulePageView;

/**
 * Shows the progress dialog, then reruns the load task on a new thread. The loader dismisses the
 * dialog.
 */
final class ModulePageRetryListener implements DialogInterface.OnClickListener {

    private ModulePageErrorDialog dialog;

    ModulePageRetryListener(ModulePageErrorDialog paramModulePageErrorDialog) {
	this.dialog = paramModulePageErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	ModulePageView.getProgressDialog(this.dialog.loader.view).show();
	new Thread(ModulePageView.getLoadTask(this.dialog.loader.view)).start();
    }
}

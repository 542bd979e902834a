/*
 * Retry button of the load-error dialog: shows the page's spinner again and runs the view's load
 * task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ModulePageView;

final class ModulePageRetryListener implements DialogInterface.OnClickListener {

    private ModulePageErrorDialog dialog;

    ModulePageRetryListener(ModulePageErrorDialog dialog) {
	this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
	ModulePageView.getProgressDialog(this.dialog.loader.view).show();
	new Thread(ModulePageView.getLoadTask(this.dialog.loader.view)).start();
    }
}

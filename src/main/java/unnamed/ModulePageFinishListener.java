/*
 * Back button of the load-error dialog: finishes the activity hosting the module page, reached
 * through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ModulePageView;

final class ModulePageFinishListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog dialog;

    ModulePageFinishListener(ModulePageErrorDialog dialog) {
	this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
	ModulePageView.getActivity(this.dialog.loader.view).finish();
    }
}

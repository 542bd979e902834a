package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ModulePageView;

/**
 * Choosing this button ends the whole activity, not just the page.
 */
final class ModulePageFinishListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog dialog;

    ModulePageFinishListener(ModulePageErrorDialog paramModulePageErrorDialog) {
	this.dialog = paramModulePageErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	ModulePageView.getActivity(this.dialog.loader.view).finish();
    }
}

package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    private Exception error;
    final ModulePageLoader loader;

    ModulePageErrorDialog(ModulePageLoader paramModulePageLoader,
	    Exception paramException) {
	this.loader = paramModulePageLoader;
	this.error = paramException;
    }

    @Override
    public final void run() {
	// Shows the exception's message, which may be null. Positive retries the load and negative
	// finishes the activity.
	AlertDialog.Builder localBuilder = new AlertDialog.Builder(
		ModulePageView.getActivity(this.loader.view)).setIcon(2130837615).setTitle(
		2131165219).setMessage(this.error.getMessage());
	DialogInterface.OnClickListener retryListener = new ModulePageRetryListener(
		this);
	AlertDialog.Builder localObject = localBuilder.setPositiveButton(
		2131165218, retryListener);
	DialogInterface.OnClickListener finishListener = new ModulePageFinishListener(
		this);
	localObject.setNegativeButton(2131165262, finishListener).show();
    }
}

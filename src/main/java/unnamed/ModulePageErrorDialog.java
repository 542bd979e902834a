/*
 * Posted to the main handler by ModulePageLoader after a load throws; run shows the exception
 * message in a dialog. Retry reloads through ModulePageRetryListener, and back closes the activity
 * through ModulePageFinishListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ModulePageView;
import cn.ralrotra.client2177676.R;

final class ModulePageErrorDialog implements Runnable {
    private Exception error;
    /**
     * Package-visible so both button listeners reach the page view through it.
     */
    final ModulePageLoader loader;

    ModulePageErrorDialog(ModulePageLoader loader,
	    Exception error) {
	this.loader = loader;
	this.error = error;
    }

    @Override
    public final void run() {
	AlertDialog.Builder builder = new AlertDialog.Builder(
		ModulePageView.getActivity(this.loader.view)).setIcon(R.drawable.dialog_icon).setTitle(
		R.string.dialog_title).setMessage(this.error.getMessage());
	DialogInterface.OnClickListener retryListener = new ModulePageRetryListener(
		this);
	builder.setPositiveButton(
		R.string.dialog_retry, retryListener);
	DialogInterface.OnClickListener finishListener = new ModulePageFinishListener(
		this);
	builder.setNegativeButton(R.string.dialog_back, finishListener).show();
    }
}

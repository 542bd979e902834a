/*
 * Asks before any download the module page's web view starts: a dialog from the page's activity
 * offers yes, which hands the URL to ModulePageOpenUrlListener to open with an outside app, and
 * no, whose listener does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.DownloadListener;

import cn.ralrotra.client2177676.view.ModulePageView;
import cn.ralrotra.client2177676.R;

public final class ModulePageDownloadListener implements DownloadListener {

    /**
     * Package-visible so ModulePageOpenUrlListener can reach the activity through it.
     */
    final ModulePageView view;

    public ModulePageDownloadListener(ModulePageView view) {
	this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
	    String contentDisposition, String mimetype, long contentLength) {
	AlertDialog.Builder builder = new AlertDialog.Builder(ModulePageView.getActivity(
		this.view)).setIcon(R.drawable.dialog_icon).setTitle(
			R.string.dialog_title).setMessage(R.string.download_confirm_message);
	DialogInterface.OnClickListener openUrlListener = new ModulePageOpenUrlListener(
		this, url);
	builder.setPositiveButton(
		R.string.dialog_yes, openUrlListener);
	DialogInterface.OnClickListener cancelListener = new ModulePageCancelListener(
		this);
	builder.setNegativeButton(R.string.dialog_no, cancelListener).show();
    }
}

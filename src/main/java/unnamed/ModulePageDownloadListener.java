package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.DownloadListener;

import cn.ralrotra.client2177676.view.ModulePageView;

/**
 * The same confirm-before-download prompt as the inner web view's, for a module page. Only the URL
 * is used.
 */
public final class ModulePageDownloadListener implements DownloadListener {

    final ModulePageView view;

    public ModulePageDownloadListener(ModulePageView paramModulePageView) {
	this.view = paramModulePageView;
    }

    @Override
    public final void onDownloadStart(String url, String paramString2,
	    String paramString3, String paramString4, long paramLong) {
	AlertDialog.Builder localBuilder = new AlertDialog.Builder(ModulePageView.getActivity(
		this.view)).setIcon(2130837615).setTitle(
			2131165219).setMessage(2131165362);
	DialogInterface.OnClickListener openUrlListener = new ModulePageOpenUrlListener(
		this, url);
	AlertDialog.Builder localObject = localBuilder.setPositiveButton(
		2131165216, openUrlListener);
	DialogInterface.OnClickListener cancelListener = new ModulePageCancelListener(
		this);
	// The positive button opens the URL in another app. The negative button only closes.
	localObject.setNegativeButton(2131165217, cancelListener).show();
    }
}

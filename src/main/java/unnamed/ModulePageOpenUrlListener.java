/*
 * Yes button of the module page's download prompt: sends the download URL to the system as an
 * ACTION_VIEW intent from the page's activity, so another app handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2177676.view.ModulePageView;

final class ModulePageOpenUrlListener implements
	DialogInterface.OnClickListener {

    private ModulePageDownloadListener listener;
    private String url;

    ModulePageOpenUrlListener(
	    ModulePageDownloadListener listener,
	    String url) {
	this.listener = listener;
	this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	Intent intent = new Intent(Intent.ACTION_VIEW);
	intent.setData(Uri.parse(this.url));
	ModulePageView.getActivity(this.listener.view).startActivity(intent);
    }
}

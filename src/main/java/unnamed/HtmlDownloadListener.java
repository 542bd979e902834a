/*
 * Intercepts downloads requested by the HTML activity's web view and asks the user to confirm
 * before anything opens.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2177676.HtmlModeActivity;
import cn.ralrotra.client2177676.R;

public final  class HtmlDownloadListener implements DownloadListener
{
	final HtmlModeActivity activity ;
	public HtmlDownloadListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final  void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Confirming passes the URL to DownloadConfirmListener, and cancelling does nothing. The
		// user agent, disposition, MIME type and length are not used.
		new AlertDialog.Builder(activity)
		.setIcon(R.drawable.icon)
		.setTitle(R.string.download_confirm)
		.setMessage(R.string.download_apk_want_to_download_app)

		.setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url))
		.setNegativeButton(R.string.cancel, new DownloadCancelListener(this))
		.show();
	}
}

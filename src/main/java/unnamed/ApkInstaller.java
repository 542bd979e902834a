package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import cn.ralrotra.client2177676.PaylistActivity;

/**
 * Holds the pay screen and the progress dialog shown while the wallet app's installer downloads
 * (ApkDownloader).
 */
final class ApkInstaller {
	Activity context;
	/**
	 * Must be set before ApkDownloader runs, because the downloader dismisses it.
	 */
	ProgressDialog progressDialog;

	ApkInstaller(PaylistActivity activity) {
		context = activity;
	}
}

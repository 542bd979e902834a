/*
 * Fetches the installer from the server's /pay/Installer page, using the session's page extension,
 * and writes it to savePath. Then, on the UI thread, it dismisses the progress dialog and either
 * shows a network-error toast or opens the saved file with the package-archive type.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client2177676.R;

/** Downloads the wallet app's installer to savePath, then offers it to the package installer. */
final class ApkDownloader implements Runnable {
	private final ApkInstaller installer;
	private final String savePath;

	ApkDownloader(ApkInstaller installer, String savePath) {
		this.installer = installer;
		this.savePath = savePath;
	}

	@Override
	public void run() {
		// Any failure of the fetch or the write is kept here and reported later from the UI
		// thread, because toasts and starting activities belong there.
		Exception error = null;
		try {
			byte[] apk = HttpClient.get(installer.context, LoginSession.getBaseUrl(installer.context, "") + "/pay/Installer." + LoginSession.pageExtension, 0, false, false);
			FileOutputStream out = new FileOutputStream(savePath);
			out.write(apk);
			out.close();
		} catch (Exception e) {
			error = e;
		}
		// A final copy, so that the anonymous Runnable can read the outcome.
		final Exception failure = error;
		installer.context.runOnUiThread(new Runnable() {
			public void run() {
				installer.progressDialog.dismiss();
				if (failure != null) {
					Toast.makeText(installer.context, installer.context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(savePath)), "application/vnd.android.package-archive");
				installer.context.startActivity(intent);
			}
		});
	}
}

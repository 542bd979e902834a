/*
 * Click handler for one payment-channel row that dispatches on the row's logoId. For id 1 it first
 * checks whether a specific payment package is installed. If the package is missing, it shows a
 * download progress dialog through ApkInstaller and starts an ApkDownloader thread writing
 * temp.apk in the cache dir. If the package is present, it starts a PayCheckTask. For id 2 it
 * shows a wait dialog and starts a PayCheckTask directly, and any other id does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.ralrotra.client2177676.PaylistActivity;
import cn.ralrotra.client2177676.R;

import java.util.List;

final class PayChannelClickListener implements android.view.View.OnClickListener {
    private PayChannelAdapter adapter;
    private int position;
    PayChannelClickListener(PayChannelAdapter paychannel, int i) {
        adapter = paychannel;
        position = i;
    }

    public final void onClick(View view) {
        switch (((PayChannel) adapter.items.get(position)).logoId) {
        case 1:
            ApkInstaller apkInstaller = new ApkInstaller(adapter.activity);
            // getInstalledPackages(0) lists the installed packages; the loop stops at the first
            // case-insensitive name match.
            List<PackageInfo> installedApps = apkInstaller.context.getPackageManager().getInstalledPackages(0);
            boolean hasAlipayInstalled = false;
            
            for (int i = 0; i < installedApps.size(); i++) {
                PackageInfo pack = (PackageInfo) installedApps.get(i);
                if (pack.packageName.equalsIgnoreCase("com.alipay.android.app")) {
                    hasAlipayInstalled = true;
                    break;
                }
            }
            if (!hasAlipayInstalled) {
                String savePath = apkInstaller.context.getCacheDir().getAbsolutePath() + "/temp.apk";
                apkInstaller.progressDialog = LogUtil.showProgress(
                        apkInstaller.context,
                        null,
                        apkInstaller.context
                                .getString(R.string.pay_plugin_downloading), false);
                (new Thread(new ApkDownloader(apkInstaller, savePath))).start();
              }
            // The pay check starts only when the package was found; the download branch ends here.
            if (hasAlipayInstalled)
              new PayCheckTask(adapter.activity,
                  adapter.activity.payAction, adapter.context,
                  ((PayChannel) adapter.items.get(position)).logoId).execute();
            break;
          case 2:
            // The wait dialog is kept on the activity through setProgressDialog rather than in a
            // local variable.
            PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paying_wait)));
            new PayCheckTask(adapter.activity,
                adapter.activity.payAction, adapter.context,
                ((PayChannel) adapter.items.get(position)).logoId).execute();
            break;
          default:
        }
    }
}

/*
 * Yes button of the download confirmation. It opens the download URL with an ACTION_VIEW intent
 * from the content view's activity, and the system picks the app that handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2177676.view.ContentShowView;

final class OpenDownloadDialogListener implements DialogInterface.OnClickListener {
    private String url;
    private DownloadStartListener owner;

    OpenDownloadDialogListener(DownloadStartListener owner1, String url1) {
        this.owner = owner1;
        this.url = url1;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(this.url));
        ContentShowView.getActivity(this.owner.view).startActivity(intent);
    }
}

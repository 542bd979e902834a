/*
 * Negative-button handler of the download prompt; its constructor and click do nothing, so the
 * dialog just closes.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDownloadListener implements DialogInterface.OnClickListener {

    CancelDownloadListener(DownloadPromptListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog,
	    int which) {
    }
}

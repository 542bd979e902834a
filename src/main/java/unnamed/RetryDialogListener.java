/*
 * Shows the progress dialog first, then reruns the view's loadRunnable on a new thread, keeping
 * the load off the UI thread; which button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * "Retry" of the content load error dialog: loads the content again.
 */
final class RetryDialogListener implements DialogInterface.OnClickListener {
    private LoadErrorDialogRunnable owner;

    RetryDialogListener(LoadErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ContentShowView.getProgressDialog(owner.task.view).show();
        new Thread(owner.task.view.loadRunnable).start();
    }
}

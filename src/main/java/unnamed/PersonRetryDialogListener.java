package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

/**
 * Retry of the person page's error dialog: shows the progress dialog, then reruns the load task
 * on a new thread. The loader dismisses the dialog.
 */
final class PersonRetryDialogListener implements DialogInterface.OnClickListener {
    private PersonErrorDialogRunnable errorDialog;

    PersonRetryDialogListener(PersonErrorDialogRunnable errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The progress dialog shows first, on the click's thread, because the load runs on a new
        // thread that dismisses it.
        PersonDetailPageView.getProgressDialog(this.errorDialog.owner.view).show();
        new Thread(PersonDetailPageView.getLoadTask(this.errorDialog.owner.view)).start();
    }
}

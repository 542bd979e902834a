package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

/**
 * Retry of the person page's error dialog: shows the progress dialog, then reruns the load task
 * on a new thread. The loader dismisses the dialog.
 */
final class PersonRetryDialogListener implements DialogInterface.OnClickListener {
    private PersonErrorDialogRunnable dialog;

    PersonRetryDialogListener(PersonErrorDialogRunnable dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PersonDetailPageView.getProgressDialog(this.dialog.owner.view).show();
        new Thread(PersonDetailPageView.getLoadTask(this.dialog.owner.view)).start();
    }
}

/*
 * Error dialog for a failed person-detail load: it shows the exception message with a Retry button
 * and a Close button that finishes the activity. An exception while showing the dialog is printed,
 * and nothing is shown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.PersonDetailPageView;
import cn.ralrotra.client2177676.R;

final class PersonErrorDialogRunnable implements Runnable {
    private Exception error;
    /**
     * Package-visible so that FinishActivityListener can reach the person view through this
     * runnable.
     */
    final PersonDetailLoader owner;

    PersonErrorDialogRunnable(PersonDetailLoader owner1, Exception error) {
        this.owner = owner1;
        this.error = error;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new PersonRetryDialogListener(this)).setNegativeButton(R.string.dialog_close, new FinishActivityListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

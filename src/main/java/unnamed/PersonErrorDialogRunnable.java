package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

final class PersonErrorDialogRunnable implements Runnable {
    private Exception error;
    final PersonDetailLoader owner;

    PersonErrorDialogRunnable(PersonDetailLoader owner1, Exception arg2) {
        this.owner = owner1;
        this.error = arg2;
    }

    public final void run() {
        // Offers retry or finishing the activity. If the dialog fails to show, the error is only
        // printed and the user sees nothing.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.owner.view)).setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new PersonRetryDialogListener(this)).setNegativeButton(2131165220, new FinishActivityListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

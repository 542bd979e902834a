package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.ralrotra.client2177676.view.ContentShowView;

final class LoadErrorDialogRunnable implements Runnable {
    private Exception error;
    final HtmlLoadRunnable task;

    LoadErrorDialogRunnable(HtmlLoadRunnable task1, Exception arg2) {
        this.task = task1;
        this.error = arg2;
    }

    public final void run() {
        // Offers retry or close for the load error. If the dialog cannot be shown, the error
        // message falls back to a long toast.
        try {
            new AlertDialog.Builder(ContentShowView.getActivity(this.task.view)).setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new RetryDialogListener(this)).setNegativeButton(2131165220, new CloseDialogListener(this)).show();
        } catch (Exception e) {
            Toast.makeText(ContentShowView.getActivity(this.task.view), this.error.getMessage(), 1).show();
        }
    }
}

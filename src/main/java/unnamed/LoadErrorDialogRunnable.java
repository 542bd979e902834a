/*
 * Posted to the handler after HtmlLoadRunnable fails. It shows a dialog with the exception
 * message, a Retry button and a Close button. If building or showing that dialog throws, a long
 * toast of the same message is shown instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.ralrotra.client2177676.view.ContentShowView;
import cn.ralrotra.client2177676.R;

final class LoadErrorDialogRunnable implements Runnable {
    private Exception error;
    final HtmlLoadRunnable task;

    LoadErrorDialogRunnable(HtmlLoadRunnable task1, Exception error) {
        this.task = task1;
        this.error = error;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(ContentShowView.getActivity(this.task.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new RetryDialogListener(this)).setNegativeButton(R.string.dialog_close, new CloseDialogListener(this)).show();
        } catch (Exception e) {
            Toast.makeText(ContentShowView.getActivity(this.task.view), this.error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}

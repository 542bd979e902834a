/*
 * FetchDataTask posts this through the grid's handler after a load throws. It shows an alert with
 * the exception's message, a retry button that restarts the grid's loader and a cancel button that
 * finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListGridView;

final class ErrorDialogRunnable implements Runnable {
    /**
     * Package-visible so both button listeners can reach parent.grid.
     */
    final FetchDataTask parent;
    private Exception error;
    
    ErrorDialogRunnable(FetchDataTask task, Exception e) {
        parent = task;
        error = e;
    }
    
    public final void run() {
        try {
            new AlertDialog.Builder(CListGridView.getActivity(parent.grid))
            .setIcon(R.drawable.bonus)
            .setTitle(R.string.defaultpage_title)
            .setMessage(error.getMessage())
            .setPositiveButton(R.string.dialog_error_retry, 
                    new ErrorRetryClickListener(this))
            .setNegativeButton(R.string.dialog_error_cancel,
                    new ErrorCancelClickListener(this))
                    .show();
        } catch (Exception e) {
            // 显示对话框失败时忽略
        }
    }
}

/*
 * Retry button of the load-error dialog. It shows the grid's progress dialog again, since the
 * failed load dismissed it, and runs the grid's loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGridView;

final class ErrorRetryClickListener implements DialogInterface.OnClickListener {

    private ErrorDialogRunnable parent;
    
    ErrorRetryClickListener(ErrorDialogRunnable dialogTask) {
        parent = dialogTask;
    }
    
    public void onClick(DialogInterface dialog, int which) {
        CListGridView.getProgressDialog(parent.parent.grid).show();
        new Thread(CListGridView.getLoader(parent.parent.grid)).start();
    }
}

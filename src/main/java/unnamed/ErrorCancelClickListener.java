/*
 * Cancel button of the load-error dialog: it reaches the grid through the dialog runnable and its
 * fetch task, then finishes the grid's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGridView;

final class ErrorCancelClickListener implements DialogInterface.OnClickListener {

    private ErrorDialogRunnable parent;
    
    ErrorCancelClickListener(ErrorDialogRunnable dialogTask) {
        parent = dialogTask;
    }
    
    public void onClick(
            DialogInterface dialog, int which) {
        CListGridView.getActivity(parent.parent.grid).finish();
    }
}

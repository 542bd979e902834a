/*
 * Posted to the list view's handler when ListFetchTask throws, it shows an alert with the
 * exception's message. Retry restarts the loader on a new thread and close finishes the activity.
 * Any failure to show the dialog is swallowed without a trace.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.CListView;
import cn.ralrotra.client2177676.R;

final class ListFetchErrorTask implements Runnable{
	
	final ListFetchTask task;
    private Exception error;

    ListFetchErrorTask(ListFetchTask listFetchTask, Exception e) {
        this.task = listFetchTask;
        this.error = e;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CListView.getActivity(this.task.listView))
            .setIcon(R.drawable.dialog_icon)
            .setTitle(R.string.dialog_title)
            .setMessage(this.error.getMessage())
            .setPositiveButton(R.string.dialog_retry, new ListErrorRetryListener(this))
            .setNegativeButton(R.string.dialog_close, new ListErrorExitListener(this)).show();
        } catch (Exception e) {}
    }
}

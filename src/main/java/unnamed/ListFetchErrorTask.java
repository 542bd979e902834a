package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.CListView;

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
            // The message is the exception text, which may be null. A failure to show the dialog
            // is swallowed without any log.
            new AlertDialog.Builder(CListView.h(this.task.listView))
            .setIcon(2130837615)
            .setTitle(2131165219)
            .setMessage(this.error.getMessage())
            .setPositiveButton(2131165218, new ListErrorRetryListener(this))
            .setNegativeButton(2131165220, new ListErrorExitListener(this)).show();
        } catch (Exception e) {}
    }
}

/*
 * Retry button of the list fetch error dialog: it starts the list view's loader on a new thread
 * and does not change the page index itself.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListView;

final class ListErrorRetryListener implements DialogInterface.OnClickListener {
	private ListFetchErrorTask errorTask;

    ListErrorRetryListener(ListFetchErrorTask listFetchErrorTask) {
        this.errorTask = listFetchErrorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(CListView.getLoader(this.errorTask.task.listView)).start();
    }
}

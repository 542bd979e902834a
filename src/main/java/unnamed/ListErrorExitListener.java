/*
 * Close button of the list fetch error dialog: it finishes the list view's activity, reaching the
 * view through the error task's ListFetchTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListView;

final class ListErrorExitListener implements DialogInterface.OnClickListener {
    private ListFetchErrorTask errorTask;

    ListErrorExitListener(ListFetchErrorTask listFetchErrorTask) {
        this.errorTask = listFetchErrorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListView.getActivity(this.errorTask.task.listView).finish();
    }
}

/*
 * Posted by ListFetchTask when the fetched result is not successful, it passes the result to the
 * list view's showActions. It then replaces the list's adapter with a SimpleAdapter holding one
 * row, which carries the given title.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListFetchSuccessUpdater implements Runnable {
   
	private ListFetchTask task;
    private ApiResult info;
    private String title;

    ListFetchSuccessUpdater(ListFetchTask task, ApiResult info, String title) {
        this.task = task;
        this.info = info;
        this.title = title;
    }

    @Override
    public final void run() {
        this.task.listView.showActions(CListView.getActivity(this.task.listView), this.info);
        // Each row is a map whose "text" key feeds the R.id.textid view of text_list_item.
        ArrayList listItems = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.title);
        listItems.add(map);
        SimpleAdapter textListAdapter = new SimpleAdapter(CListView.getActivity(this.task.listView), 
        		listItems, 
        		R.layout.text_list_item,
            new String[]{"text"}, 
            new int[]{R.id.textid});
        CListView.getListView(this.task.listView).setAdapter(textListAdapter);
    }
}

/*
 * FetchDataTask posts this to the grid's handler after an unsuccessful result. It hands that
 * result to the grid's showActions with the grid's activity.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostResultRunnable implements Runnable {
    /**
     * The result's message, as read by FetchDataTask.
     */
    private String name;
    private ApiResult item;
    private FetchDataTask parent;

	PostResultRunnable(FetchDataTask task, ApiResult result, String s) {
	    parent = task;
	    item = result;
	    name = s;
	}
	
	@SuppressWarnings("rawtypes")
    public final void run() {
          parent.grid.showActions(CListGridView.getActivity(parent.grid), item);
          
          ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
          HashMap<String, String> map = new HashMap<String, String>();
          
          map.put("text", name);
          data.add(map);
	}
}

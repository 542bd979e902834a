package unnamed;

import cn.ralrotra.client2177676.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gives a failed result to the grid's handler on the UI thread.
 */
final class PostResultRunnable implements Runnable {
    private String text;
    private ApiResult result;
    private FetchDataTask parent;

	PostResultRunnable(FetchDataTask task, ApiResult result, String text) {
	    parent = task;
	    this.result = result;
	    this.text = text;
	}
	
	@SuppressWarnings("rawtypes")
    public final void run() {
          parent.grid.showActions(CListGridView.getActivity(parent.grid), result);
          
          // The list built here is never used.
          ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
          HashMap<String, String> map = new HashMap<String, String>();
          
          map.put("text", text);
          data.add(map);
	}
}

/*
 * Loads one page for a CListGridView off the UI thread. It marks the grid as loading, then fetches
 * the list for the grid's request and page index using the grid's cache setting, and stores the
 * result as the grid's data. If the load or the reading of its result throws, it dismisses the
 * progress dialog, clears the loading flag and posts ErrorDialogRunnable.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridView;

public final class FetchDataTask implements Runnable {
    final CListGridView grid;

	public FetchDataTask(CListGridView view) {
	    grid = view;
	}
	
	public final void run() {
	      CListGridView.setLoading(grid, true);
	      
	      try {
	          CListGridView.setData(grid,
	                  LogUtil.loadList(CListGridView.getActivity(grid),
	                          CListGridView.getRequest(grid), "",
	                          CListGridView.getPageIndex(grid), 0, CListGridView.useCache(grid)));
	          
	          // From here on the grid no longer counts as on its first load, whether or not the
	          // result succeeded.
	          CListGridView.setFirstLoad(grid, false);
	          
	          // A failed result is posted to the UI thread; a successful one goes on through CListGridView.postUpdate.
	          if (!CListGridView.getData(grid).result.success) {
	              ApiResult item = CListGridView.getData(grid).result;
	              String cause = CListGridView.getData(grid).result.message;
	              CListGridView.getHandler(grid).post(new PostResultRunnable(this, item, cause));
	          } else {
	              CListGridView.postUpdate(grid);
	          }
	      } catch (Exception e) {
	          CListGridView.getProgressDialog(grid).dismiss();
	          CListGridView.setLoading(grid, false);
	          CListGridView.getHandler(grid).post(new ErrorDialogRunnable(this, e));
	      }
	}
}

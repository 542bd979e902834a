package unnamed;

import cn.ralrotra.client2177676.view.CListGridView;

public final class FetchDataTask implements Runnable {
    final CListGridView grid;

	public FetchDataTask(CListGridView view) {
	    grid = view;
	}
	
	public final void run() {
	      // Marks a load in progress so the scroll listener won't start another one.
	      CListGridView.b(grid, true);
	      
	      try {
	          CListGridView.a(grid,
	                  LogUtil.loadList(CListGridView.i(grid),
	                          CListGridView.o(grid), "",
	                          CListGridView.b(grid), 0, CListGridView.p(grid)));
	          
	          CListGridView.c(grid, false);
	          
	          // A failed result is posted to the UI thread; a successful one goes on through r.
	          if (!CListGridView.h(grid).result.success) {
	              ApiResult item = CListGridView.h(grid).result;
	              String cause = CListGridView.h(grid).result.message;
	              CListGridView.q(grid).post(new PostResultRunnable(this, item, cause));
	          } else {
	              CListGridView.r(grid);
	          }
	      } catch (Exception e) {
	          CListGridView.f(grid).dismiss();
	          CListGridView.b(grid, false);
	          CListGridView.q(grid).post(new ErrorDialogRunnable(this, e));
	      }
	}
}

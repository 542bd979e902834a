/*
 * Starts loading the next grid page on a background thread when the user scrolls to the bottom.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2177676.view.CListGridView;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    
    private CListGridView grid;

    public LoadMoreScrollListener(CListGridView view) {
        grid = view;
    }
    
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        
        // The list must overflow the screen and the last item must be visible. The first visible
        // index must also differ from the one stored at the last trigger, so repeated callbacks at
        // the same bottom start only one load. Example: with 20 items and 8 visible, it fires at
        // firstVisibleItem 12.
        if (visibleItemCount < totalItemCount &&
                firstVisibleItem + visibleItemCount == totalItemCount &&
                firstVisibleItem != CListGridView.getLastFirstItem(grid)) {
            CListGridView.setLastFirstItem(grid, firstVisibleItem);
            
            // The stored index is updated even when no load starts here.
            if (CListGridView.getPageIndex(grid) < CListGridView.getPageCount(grid) && !CListGridView.isLoading(grid)) {
                CListGridView.setClearList(grid, false);
                
                CListGridView.nextPage(grid);
                CListGridView.getProgressDialog(grid).show();
                
                // 在新线程中加载下一页
                new Thread(CListGridView.getLoader(grid)).start();
            }
        }
    }
    
    public void onScrollStateChanged(AbsListView view, int scrollState) {}
}

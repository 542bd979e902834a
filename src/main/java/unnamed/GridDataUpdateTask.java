/*
 * Merges the grid's freshly loaded data into its accumulated lists, refreshes the grid view and
 * then clears the loading flag. Pages go into the page list with CListGridImageAdapter, and
 * gallery items into the item list with GridImageAdapter; pages win when the data has both. For
 * page index 1 a new adapter is set. Later pages reuse the current adapter, swap in the grown list
 * and notify it.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridView;

import java.util.ArrayList;

public final class GridDataUpdateTask implements Runnable {
    
    private CListGridView grid;

    public GridDataUpdateTask(CListGridView view) {
	    grid = view;
	}
	
	@SuppressWarnings({"rawtypes", "unchecked"})
  public final void run() {
	      // 需要时先清空旧内容
	      if (CListGridView.isClearList(grid)) {
                // LoadMoreScrollListener sets clearList false before a next-page load, so appends
                // keep earlier content; otherwise old content is dropped first.
                CListGridView.getPages(grid).clear();
                CListGridView.getItems(grid).clear();
	      }
	      
	      // Tabs are updated in place when earlier content remains, and built fresh when both
	      // lists are empty.
	      if (CListGridView.getPages(grid).size() > 0 || CListGridView.getItems(grid).size() > 0)
	          CListGridView.updateTabs(grid, CListGridView.getData(grid).actions);
	      else grid.showTabs(CListGridView.getData(grid).actions);
	      
	      if (CListGridView.getData(grid).pages.size() > 0) {
	          for (ContentPage entry : (ArrayList<ContentPage>) CListGridView.getData(grid).pages)
	              CListGridView.getPages(grid).add(entry);
	          
	          // A failed cast, e.g. when the grid holds the other adapter type, is swallowed and
	          // the old adapter stays.
	          if (CListGridView.getPageIndex(grid) > 1) {
	              try {
	                  CListGridImageAdapter adapter =
                              (CListGridImageAdapter) CListGridView.getGrid(grid).getAdapter(); 
	                  adapter.items = CListGridView.getPages(grid);
	                  adapter.notifyDataSetChanged();
                } catch (Exception e) {
	                  
                }
	          } else {
	              CListGridView.getGrid(grid).setAdapter(
	                      new CListGridImageAdapter(grid, CListGridView.getActivity(grid)));
	          }
	      } else if (CListGridView.getData(grid).items.size() > 0) {
	          for (GalleryItem entry : (ArrayList<GalleryItem>) CListGridView.getData(grid).items) {
	              CListGridView.getItems(grid).add(entry);
	          }
	          
	          if (CListGridView.getPageIndex(grid) > 1) {
	              try {
	                  GridImageAdapter adapter =
                              (GridImageAdapter) CListGridView.getGrid(grid).getAdapter(); 
                        adapter.items = CListGridView.getItems(grid);
                        adapter.notifyDataSetChanged();
                } catch (Exception e) {
	                  
                }
            } else {
                CListGridView.getGrid(grid).setAdapter(
                        new GridImageAdapter(grid, CListGridView.getActivity(grid)));
            }
	      }
	      
	      CListGridView.setLoading(grid, false);

	      CListGridView.getActivity(grid).showPage(CListGridView.getData(grid));
			
	      CListGridView.getProgressDialog(grid).dismiss();
	}
}

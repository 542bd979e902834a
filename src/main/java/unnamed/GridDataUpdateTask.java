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
	      if (CListGridView.k(grid)) {
                CListGridView.l(grid).clear();
                CListGridView.m(grid).clear();
	      }
	      
	      // Existing content picks the static setter and an empty grid calls the instance method.
	      if (CListGridView.l(grid).size() > 0 || CListGridView.m(grid).size() > 0)
	          CListGridView.a(grid, CListGridView.h(grid).actions);
	      else grid.a(CListGridView.h(grid).actions);
	      
	      // Content pages win over gallery items; only one kind is appended per result.
	      if (CListGridView.h(grid).pages.size() > 0) {
	          for (ContentPage entry : (ArrayList<ContentPage>) CListGridView.h(grid).pages)
	              CListGridView.l(grid).add(entry);
	          
	          // After the first page the existing adapter is updated in place. A cast failure is
	          // swallowed, so that page would not show.
	          if (CListGridView.b(grid) > 1) {
	              try {
	                  CListGridImageAdapter adapter =
                              (CListGridImageAdapter) CListGridView.n(grid).getAdapter(); 
	                  adapter.items = CListGridView.l(grid);
	                  adapter.notifyDataSetChanged();
                } catch (Exception e) {
	                  
                }
	          } else {
	              CListGridView.n(grid).setAdapter(
	                      new CListGridImageAdapter(grid, CListGridView.i(grid)));
	          }
	      } else if (CListGridView.h(grid).items.size() > 0) {
	          for (GalleryItem entry : (ArrayList<GalleryItem>) CListGridView.h(grid).items) {
	              CListGridView.m(grid).add(entry);
	          }
	          
	          if (CListGridView.b(grid) > 1) {
	              try {
	                  GridImageAdapter adapter =
                              (GridImageAdapter) CListGridView.n(grid).getAdapter(); 
                        adapter.items = CListGridView.m(grid);
                        adapter.notifyDataSetChanged();
                } catch (Exception e) {
	                  
                }
            } else {
                CListGridView.n(grid).setAdapter(
                        new GridImageAdapter(grid, CListGridView.i(grid)));
            }
	      }
	      
	      // The loading flag is cleared, the result is handed to the activity, and only then is
	      // the progress dialog dismissed.
	      CListGridView.b(grid, false);

	      CListGridView.i(grid).showPage(CListGridView.h(grid));
			
	      CListGridView.f(grid).dismiss();
	}
}

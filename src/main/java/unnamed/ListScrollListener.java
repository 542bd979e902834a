/*
 * Scroll listener that loads the next page once the user reaches the bottom. It switches the last
 * visible row to its loading indicator, advances the page index and starts the loader thread.
 * Three guards apply: the recorded first item, the page count and the loading flag.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListFullView;

public final class ListScrollListener implements AbsListView.OnScrollListener
{
	private CListFullView listView;
	
	public ListScrollListener(CListFullView listView)
	{
		this.listView=listView;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollstate)
	{//监听滚动状态  
		
	}

	@Override
	public final void onScroll(AbsListView view, int firstitem, int visibleitemcount, int totalitemcount)
	{//监听显示状态 
		      
		      // When every row already fits on screen, the list cannot scroll, so no page is
		      // requested.
		      if(visibleitemcount>=totalitemcount)
		      {
		    	  return;
		      };
		    
		      // Fires once per bottom position. With 21 rows, first item 15 and 6 visible, 15+6
		      // equals 21; the first item is then recorded, so later callbacks at 15 are ignored.
		      if((firstitem+visibleitemcount)==totalitemcount
		    		  &&firstitem!=CListFullView.getLastFirstItem(listView)
		    		    )
		      {
		    	   CListFullView.setLastFirstItem(listView, firstitem);
		    	  	    	  
		    	   if(CListFullView.getPageIndex(listView)<CListFullView.getPageCount(listView))
		    	   {
	
	                   if(!CListFullView.isLoading(listView))
	                   {
	                	     // The last visible child is treated as the load-more row that
	                	     // ListUpdater appends while pages remain.
	                	     View footview=view.getChildAt(visibleitemcount-1);
		                   
		                     CListFullView.setFooterIdle(listView, false);
		                    
		                     footview.findViewById(R.id.list_full_item_bar_top).setVisibility(View.GONE);
	                         footview.findViewById(R.id.list_full_item_spt2).setVisibility(View.GONE);
		                     footview.findViewById(R.id.list_full_item_bar_loading).setVisibility(View.VISIBLE);
		                    
		                     // The page index advances before the thread starts, so DataLoader
		                     // requests the new page.
		                     CListFullView.nextPage(listView);
	
		                     new Thread(CListFullView.getLoader(listView)).start();
	                   };	
		             }; 
		      };
		
	}
}

package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListFullView;

/**
 * Starts loading the next page when the last row scrolls into view.
 */
public final class ListScrollListener implements AbsListView.OnScrollListener
{
	private CListFullView listView;
	
	public ListScrollListener(CListFullView listView)
	{
		this.listView=listView;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{//监听滚动状态  
		
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{//监听显示状态 
		      
		      // A list that fits on screen never triggers paging.
		      if(visibleItemCount>=totalItemCount)
		      {
		    	  return;
		      };
		    
		      // Storing firstVisibleItem stops repeated onScroll calls at the same position from loading
		      // twice.
		      if((firstVisibleItem+visibleItemCount)==totalItemCount
		    		  &&firstVisibleItem!=CListFullView.getLastFirstItem(listView)
		    		    )
		      {
		    	   CListFullView.setLastFirstItem(listView, firstVisibleItem);
		    	  	    	  
		    	   if(CListFullView.getPageIndex(listView)<CListFullView.getPageCount(listView))
		    	   {
	
	                   if(!CListFullView.isLoading(listView))
	                   {
	                	     // The last visible child is taken to be the footer row that shows the
	                	     // loading bar.
	                	     View footerView=view.getChildAt(visibleItemCount-1);
		                   
		                     CListFullView.setFooterIdle(listView, false);
		                    
		                     footerView.findViewById(R.id.list_full_item_bar_top).setVisibility(View.GONE);
	                         footerView.findViewById(R.id.list_full_item_spt2).setVisibility(View.GONE);
		                     footerView.findViewById(R.id.list_full_item_bar_loading).setVisibility(View.VISIBLE);
		                    
		                     // The page index moves forward before the loader thread reads it.
		                     CListFullView.nextPage(listView);
	
		                     new Thread(CListFullView.getLoader(listView)).start();
	                   };	
		             }; 
		      };
		
	}
}

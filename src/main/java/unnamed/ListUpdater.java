/*
 * Merges the data currently held by the list view into its row lists and refreshes the adapter. A
 * refresh clears both row lists first; otherwise the trailing load-more row is dropped before new
 * rows are appended. ContentPage results go into the page list and GalleryItem results into the
 * gallery list, with pages taking precedence. A new load-more row is added while the pager reports
 * more pages, and the loading state is released at the end.
 */
package unnamed;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListFullView;

import java.util.ArrayList;

public final class ListUpdater implements Runnable
{
	private  CListFullView listView;
	
	public ListUpdater(CListFullView listView)
	{
		this.listView=listView;
	}
	
	@Override
	public final void run()
	{
		  /*
	      * 如果是清除列表，清除列表数据
	      */
		   if(CListFullView.isRefresh(listView))
	       {  CListFullView.getPageItems(listView).clear();
	          CListFullView.getGalleryItems(listView).clear();
	       }
	       else
	       {
	          //如果最后一个是加载更多 则移除
	          if(CListFullView.getPageItems(listView).size()>0
	    		   &&CListFullView.getPageItems(listView).get(CListFullView.getPageItems(listView).size()-1) instanceof ListSection
	    			)
	    	   {
	    		      // Dropping the old load-more row lets the new page's rows follow the
	    		      // existing ones directly. With a page count of 1, the adapter is pointed at
	    		      // the shortened list and refreshed at once.
	    		      CListFullView.getPageItems(listView).remove(CListFullView.getPageItems(listView).size()-1);
	    		      
	    		      if(CListFullView.getPageCount(listView)==1)
	    		      {
	    		          CListFullViewAdapter   adapter=(CListFullViewAdapter)CListFullView.getListView(listView).getAdapter();
		    		      adapter.items=CListFullView.getPageItems(listView);
		    		      adapter.notifyDataSetChanged();
	    		      };
	    	   };
	    	 			
               if(CListFullView.getGalleryItems(listView).size()>0
    		    &&CListFullView.getGalleryItems(listView).get(CListFullView.getGalleryItems(listView).size()-1) instanceof SectionHeaderItem
    			  )
	           {
    			 // The same removal for the gallery list, whose load-more row is a
    			 // SectionHeaderItem.
    			 CListFullView.getGalleryItems(listView).remove(CListFullView.getGalleryItems(listView).size()-1);
    			 
    			 if(CListFullView.getPageCount(listView)==1)
    			  {
    				 CListFullAdapter   adapter = (CListFullAdapter)CListFullView.getListView(listView).getAdapter();
		    		 adapter.items = CListFullView.getGalleryItems(listView);
		    		 adapter.notifyDataSetChanged();
    			  };
	           }; 
	       };
	         //如果需要加载的数据不为空
	      if(CListFullView.getData(listView).pages.size()>0)
		  {  for(ContentPage page:(ArrayList<ContentPage>)CListFullView.getData(listView).pages)
			  {
				  CListFullView.getPageItems(listView).add(page);
			  };
			  
			   // A load-more row is appended while pageCount exceeds the current index: index 2 of
			   // 5 gets one, index 5 of 5 gets none.
			   if(CListFullView.getData(listView).pager.pageCount>CListFullView.getPageIndex(listView))
			   {//加载更多
				   CListFullView.getPageItems(listView).add(new ListSection(CListFullView.getActivity(listView).getString(R.string.list_more)));
			   };
	    	   
	    	   // Page 1 installs a new adapter. Later pages keep the current adapter and only
	    	   // reassign its items, and any exception in that step is ignored.
	    	   if(CListFullView.getPageIndex(listView)>1)
	    	   {   try
	    		   {
		    		   CListFullViewAdapter   adapter = (CListFullViewAdapter)CListFullView.getListView(listView).getAdapter();
		    		   adapter.items = CListFullView.getPageItems(listView);
		    		   adapter.notifyDataSetChanged();
	    		   }
	    		   catch(Exception e)
	    		   {
	    			   
	    		   };
	    	   }
	    	   else
	    	   {
	    		   CListFullView.getListView(listView).setAdapter(new CListFullViewAdapter(listView,CListFullView.getActivity(listView)));
	    	   };
		  }
	      else if(CListFullView.getData(listView).items.size()>0)
		  {  for(GalleryItem item:(ArrayList<GalleryItem>)CListFullView.getData(listView).items)
			 {
				  CListFullView.getGalleryItems(listView).add(item);
			 };
			  
			 if(CListFullView.getData(listView).pager.pageCount>CListFullView.getPageIndex(listView))
		     {//加载更多
		    	 CListFullView.getGalleryItems(listView).add(new SectionHeaderItem(CListFullView.getActivity(listView).getString(R.string.list_more)));
			 };
	    	   
	    	 if(CListFullView.getPageIndex(listView)>1)
	    	 {   try
	    		 {
		    		 CListFullAdapter   adapter = (CListFullAdapter)CListFullView.getListView(listView).getAdapter();
		    		 adapter.items = CListFullView.getGalleryItems(listView);
		    		 adapter.notifyDataSetChanged();
	    		 }
	    		 catch(Exception e)
	    		 {
	    			 
	    		 };
	    	 }
	    	 else
	    	 {
	    		 CListFullView.getListView(listView).setAdapter(new CListFullAdapter(listView,CListFullView.getActivity(listView)));
	    	 };
		  };
	      
	      // These calls run even when the data held no pages and no items, so the loading state is
	      // released in that case too.
	      CListFullView.finishLoading(listView);
	      
	      CListFullView.setLoading(listView, false);
	}
}

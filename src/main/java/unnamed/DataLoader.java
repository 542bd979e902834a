/*
 * Background task that fetches one page for a CListFullView and hands the outcome back through the
 * view's handler. A successful result triggers the normal list update, an unsuccessful one posts
 * AdapterUpdater with the server message, and an exception posts LoadErrorDialog. The same
 * instance is started on new threads for retries and for further pages.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListFullView;

/**
 * 线程读取数据任务
 */
public final class DataLoader implements Runnable
{	
	final CListFullView listView;
	
	/**
	 * 初始化读取数据任务
	 */
	public DataLoader(CListFullView listView)
	{
		this.listView=listView;
	}
	 
	@Override
	public final void run()
	{
		// Loading is set before the request so the scroll listener will not start a second load
		// meanwhile; the exception path clears it again.
		CListFullView.setLoading(listView, true);
		/*
		 * 请求数据
		 */
		try
		{	
			
		   CListFullView.setData(listView,LogUtil.loadList( 
			   CListFullView.getActivity(listView),        //activity
		       CListFullView.getRequest(listView),        //从服务器取数据的地址
			   "",        //参数(可为空)
			   CListFullView.getPageIndex(listView),        //要取第几页
			   0,
			   CListFullView.useCache(listView)                   //要取多少条记录
		                             )
	            );
		       
		   // Cleared only after loadList returns; an exception skips this step.
		   CListFullView.setFirstLoad(listView, false);
			
		   if(!CListFullView.getData(listView).result.success)
		   {   
			   ApiResult result=CListFullView.getData(listView).result;
			   String  str=CListFullView.getData(listView).result.message;
			   
			   CListFullView.getHandler(listView).post(new AdapterUpdater(this,result,str));
		   }
	       else
	       {
	    	   CListFullView.postUpdate(listView);
	       };
		}
		catch(Exception  e)
		{//加载失败弹窗提示
			
			CListFullView.setLoading(listView, false);
			
			CListFullView.getHandler(listView).post(new LoadErrorDialog(this,e));
		};
	}
};

/*
 * Runs on the list view's handler after an unsuccessful load: it shows the result's actions, then
 * replaces the whole list with one row holding the returned message.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class AdapterUpdater implements Runnable
{
	private ApiResult result;
	private DataLoader loader;
	private String  message;
	
	AdapterUpdater(DataLoader loader,ApiResult result,String message)
	{
		this.loader=loader;
		this.result=result;
		this.message=message;
	}
	
	@Override
	public final void run()
	{
		loader.listView.showActions(result);
		
		//列表中只显示返回的提示信息
		ArrayList   data=new ArrayList();
		
		HashMap     map=new HashMap();
		
		map.put("text",message);
		
		data.add(map);

		// The single map's "text" key is bound to menu_footnote_item_text, so a message such as
		// "No data" yields exactly one row and any earlier rows disappear.
		SimpleAdapter menuAapter=new SimpleAdapter(CListFullView.getActivity(loader.listView),
				                               data,
							                   R.layout.menu_footnote_item,
							                   new String[]{"text"},
							                   new int[]{R.id.menu_footnote_item_text});
		       
		CListFullView.getListView(loader.listView).setAdapter(menuAapter);
	}
	
}

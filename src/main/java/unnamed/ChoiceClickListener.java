/*
 * Handles a choice in the list's action dialog: indices inside result.actions launch that action,
 * and the index just after them starts another load on a new thread unless showBack is set.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListFullView;

public final class ChoiceClickListener implements DialogInterface.OnClickListener
{
	private CListFullView  listView;
	
	private ApiResult result;
	
	private CharSequence[]  items;
	
	public ChoiceClickListener(CListFullView listView, ApiResult result, CharSequence[]  items)
	{
		this.listView=listView;
		
		this.result=result;
		
		this.items=items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// With three actions, which 0 to 2 launch an action and which 3 loads the next page; any
		// other index does nothing.
		if(which<result.actions.size())
	    {//Item
	    	 ActionLauncher.launchAction(CListFullView.getActivity(listView),
	    			                     (ActionItem)result.actions.get(which),
	    			                     null
	     			                     );
	    }
	    else if(which==result.actions.size()&&!result.showBack)
	    {//Next Page
	    	new Thread(CListFullView.getLoader(listView))
		    .start();
	    }
	}
}

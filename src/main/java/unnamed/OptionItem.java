/*
 * One row of the options list: a title and a type code that picks its click action.
 */
package unnamed;

import cn.ralrotra.client2177676.OptionListActivity;

public final class OptionItem {
	
	String title = "";
	int type = 0;

	public OptionItem(OptionListActivity _activity, String _title, int _type) 
	{
		title = _title;
		type = _type;
	}
}

package unnamed;

import cn.ralrotra.client2177676.OptionListActivity;

public final class OptionItem {
	
	String title = "";
	int type = 0;

	public OptionItem(OptionListActivity activity, String title, int type) 
	{
		this.title = title;
		this.type = type;
	}
}

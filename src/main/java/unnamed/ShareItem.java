/*
 * One share option: its icon resource, its label, and the type code sent to the server and checked
 * before sharing.
 */
package unnamed;

import cn.ralrotra.client2177676.ShareActivity;

public final class ShareItem {
	
	Integer iconRes;
	String label;
	int shareType;

	public ShareItem(ShareActivity _activity, Integer _iconRes, String _label, int _sharetype) 
	{
		iconRes = _iconRes;
		label = _label;
		shareType = _sharetype;
	}
}

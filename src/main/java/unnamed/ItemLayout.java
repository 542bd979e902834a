/*
 * Page container that inflates the item page layout into itself. It exposes the title text view
 * and the content view as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

public final class ItemLayout extends LinearLayout
{
	public TextView titleView;
	public View contentView;

	public ItemLayout(BaseActivity activity, Context context)
	{
		super(context);
		
		this.inflate(context,R.layout.itempage, this);
		
		//找到视图
		contentView=this.findViewById(R.id.itempage_content);
		titleView=(TextView)this.findViewById(R.id.itempage_text1);
	}
}

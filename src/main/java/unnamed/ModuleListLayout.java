/*
 * A LinearLayout that inflates module_list_view into itself and keeps its MyListView in listView
 * for callers to fill. The ModulePageLayout argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.component.MyListView;

public final class ModuleListLayout extends LinearLayout {

	public MyListView listView;

	public ModuleListLayout(ModulePageLayout modulePageLayout,
			Context context) {
		super(context);
		inflate(context, R.layout.module_list_view, this);
		this.listView = ((MyListView) findViewById(R.id.listView));
	}
}

/*
 * Inflates the options layout, stores its ListView on the activity, then has the activity fill the
 * list.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.OptionListActivity;
import cn.ralrotra.client2177676.R;

public final class OptionListView extends RelativeLayout {
	public OptionListView(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.optionlist, this);

		activity.listView = (ListView) this.findViewById(R.id.option_list);
		activity.listView.setDividerHeight(1);

		// Runs after listView is assigned, since OptionListAdapter sets the list's background when
		// building rows.
		OptionListActivity.setupOptionsItems(activity);
	}
}

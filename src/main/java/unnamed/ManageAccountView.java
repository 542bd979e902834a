/*
 * Builds the account management screen. It inflates the option list layout, hands its ListView to
 * the activity, fills it with four fixed text rows and wires their taps to
 * ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.ManageAccountActivity;
import cn.ralrotra.client2177676.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity _activity, Context context) {
		super(context);
		activity = _activity;
		inflate(context, R.layout.optionlist, this);

		// The list is stored on the activity itself, so the activity can reach it after this
		// constructor returns.
		activity.listView = (ListView) this.findViewById(R.id.option_list);
		activity.listView.setDividerHeight(1);

		// Order matters: ManageAccountItemClickListener maps positions 0 to 3 to screens in this
		// same order.
		String[] items = new String[] { activity.getString(R.string.account_change_username),
				activity.getString(R.string.password_label), activity.getString(R.string.account_switch),
				activity.getString(R.string.account_profile) };

		ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, items);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setHeader(getResources().getString(R.string.db_title), null);
	}
}

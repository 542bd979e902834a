/*
 * Handles a choice from a dialog whose first entries mirror the result's actions; such an index
 * launches that action from the stored context. The entry right after them restarts the list
 * loader on a new thread, but only when showBack is false. For example, with 3 actions, indices 0
 * to 2 launch, index 3 reloads, and any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListView;

public final class ListItemClickListener implements DialogInterface.OnClickListener {
    
	private CListView listView;
	private ApiResult info;
	private Context context;
	private CharSequence[] items;

	public ListItemClickListener(CListView listView2, ApiResult info2, Context context2, CharSequence[] items2) {
		this.listView = listView2;
		this.info = info2;
		this.context = context2;
		this.items = items2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Entries past the actions: the first one retries loading
		if (which < this.info.actions.size()) {
			ActionLauncher.launchActionFromContext(context, (ActionItem) this.info.actions.get(which), null);
		} else if (which == this.info.actions.size() && !this.info.showBack) {
			new Thread(CListView.getLoader(this.listView)).start();
		}
	}
}

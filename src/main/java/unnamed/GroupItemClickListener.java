/*
 * Click handler for a group row of CListFullViewAdapter. It launches the page's default action in
 * the adapter's activity, or its first action when none is marked default, and does nothing when
 * the page has no actions.
 */
package unnamed;

import android.view.View;

final class GroupItemClickListener implements android.view.View.OnClickListener {
	private CListFullViewAdapter holder;

	private ContentPage group;

	GroupItemClickListener(CListFullViewAdapter viewadapter,
			ContentPage contentpage) {
		holder = viewadapter;
		group = contentpage;
	}

	public final void onClick(View view) {
		if (group.actions != null && group.actions.size() > 0) {
			// prefer the default action, else the first one
			ActionItem actionitem = (ActionItem) group.actions.get(0);
			// The loop stops at the first default, so the earliest of several defaults wins.
			for (int i = 0; i < group.actions.size(); i++)
				if (((ActionItem) group.actions.get(i)).isDefault) {
					actionitem = (ActionItem) group.actions.get(i);
					break;
				}

			if (actionitem != null)
				ActionLauncher.launchAction(holder.activity, actionitem, null);
			return;
		} else {
			return;
		}
	}
}

package unnamed;

import android.view.View;

final class GroupItemClickListener implements android.view.View.OnClickListener {
	private CListFullViewAdapter adapter;

	private ContentPage group;

	GroupItemClickListener(CListFullViewAdapter adapter,
			ContentPage group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View view) {
		// Groups with null or empty actions ignore the click.
		if (group.actions != null && group.actions.size() > 0) {
			// prefer the default action, else the first one
			ActionItem action = group.actions.get(0);
			// The first action marked isDefault wins; if none is marked, the first action is used.
			for (int i = 0; i < group.actions.size(); i++)
				if (group.actions.get(i).isDefault) {
					action = group.actions.get(i);
					break;
				}

			if (action != null)
				ActionLauncher.launchAction(adapter.activity, action, null);
			return;
		} else {
			return;
		}
	}
}

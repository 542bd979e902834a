package unnamed;

import android.view.View;

/**
 * A tap on a card of a module page: the entry's default action (the first marked isDefault, else
 * the first); with several actions the entry goes along so that the others can be chosen.
 */
final class RowClickListener implements View.OnClickListener {
	private PageAdapter adapter;
	private ModuleEntry entry;

	RowClickListener(PageAdapter adapter, ModuleEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View view) {
		// An entry with no actions, whether null or empty, ignores the tap.
		if (entry.actions == null || entry.actions.size() <= 0) {
			return;
		}
		ActionItem action = entry.actions.get(0);
		for (int i = 0; i < entry.actions.size(); i++) {
			if (entry.actions.get(i).isDefault) {
				action = entry.actions.get(i);
				break;
			}
		}
		// With several actions the entry goes along so the others can be offered. A single action
		// needs none.
		if (entry.actions.size() > 1) {
			ActionLauncher.launchActionFromContext(adapter.context, action, new InnerItem(true, null, entry));
		} else {
			ActionLauncher.launchActionFromContext(adapter.context, action, null);
		}
	}
}

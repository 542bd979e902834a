package unnamed;

import android.view.View;

final class ItemOpenListener implements
		View.OnClickListener {
	private ModuleListAdapter owner;
	private ModuleEntry item;

	ItemOpenListener(ModuleListAdapter adapter, ModuleEntry item) {
		this.owner = adapter;
		this.item = item;
	}

	/**
	 * Runs the item's action. The one flagged isDefault is used, else the first. With several
	 * actions, DialogParams carrying the item is passed along.
	 */
	public final void onClick(View view) {
		// A null or empty action list does nothing.
		if (this.item.actions == null || this.item.actions.size() <= 0)
			return;
		ActionItem action = this.item.actions.get(0);
		for (int i = 0; i < this.item.actions.size(); i++) {
			if (this.item.actions.get(i).isDefault) {
				action = this.item.actions.get(i);
				break;
			}
		}
		if (this.item.actions.size() > 1) {
			InnerItem innerItem = new InnerItem(true, null, this.item);
			ActionLauncher.launchActionFromContext(this.owner.context,action, innerItem);
		} else if (this.item.actions.size() == 1 && action != null) {
			ActionLauncher.launchActionFromContext(this.owner.context,
					action, null);
		}
	}

}

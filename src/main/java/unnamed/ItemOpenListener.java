/*
 * Picks one action for a list entry and launches it from the adapter's context. It uses the first
 * action flagged isDefault, or the first action when none is flagged. An entry whose actions list
 * is null or empty does nothing.
 */
package unnamed;

import android.view.View;

final class ItemOpenListener implements
		View.OnClickListener {
	private ModuleListAdapter owner;
	private ModuleEntry item;

	ItemOpenListener(ModuleListAdapter listadapter, ModuleEntry arssitem) {
		this.owner = listadapter;
		this.item = arssitem;
	}

	public final void onClick(View view) {
		if (this.item.actions == null || this.item.actions.size() <= 0)
			return;
		ActionItem action = (ActionItem) this.item.actions.get(0);
		for (int iIdx = 0; iIdx < this.item.actions.size(); iIdx++) {
			if (((ActionItem) this.item.actions.get(iIdx)).isDefault) {
				action = (ActionItem) this.item.actions.get(iIdx);
				break;
			}
		}
		// With several actions, the entry is wrapped in an InnerItem and passed along with the
		// chosen action. With exactly one, the action is launched with no item.
		if (this.item.actions.size() > 1) {
			InnerItem innerItem = new InnerItem(true, null, this.item);
			ActionLauncher.launchActionFromContext(this.owner.context,action, innerItem);
		} else if (this.item.actions.size() == 1 && action != null) {
			ActionLauncher.launchActionFromContext(this.owner.context,
					action, null);
		}
	}

}

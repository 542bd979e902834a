/*
 * Launches the chosen action of one entry when its view is clicked. The action is the first with
 * isDefault set, or the first in the list if none is. When the entry has more than one action, an
 * InnerItem wrapping the entry goes along with it. With a null or empty list, nothing happens.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.component.ModulePageLayout;

public final class ModuleOpenClickListener implements View.OnClickListener {
    private ModuleEntry entry;
    private ModulePageLayout layout;

    public ModuleOpenClickListener(ModulePageLayout layout,
                                   ModuleEntry entry) {
        this.layout = layout;
        this.entry = entry;
    }

    public final void onClick(View view) {
        if ((this.entry.actions == null) || (this.entry.actions.size() <= 0)) {
            return;
        }
        ActionItem actionItem = (ActionItem) this.entry.actions.get(0);
        // The break makes the earliest default win; without it the last default would be launched.
        for (int i = 0; i < this.entry.actions.size(); i++) {
            if (((ActionItem) this.entry.actions
                    .get(i)).isDefault) {
                actionItem = (ActionItem) this.entry.actions.get(i);
                break;
            }
        }
        if (this.entry.actions.size() > 1) {
            InnerItem dialogParams = new InnerItem(true, null, this.entry);
            ActionLauncher.launchAction(ModulePageLayout.getHostContext(this.layout), actionItem, dialogParams);
            return;
        }
        if ((this.entry.actions.size() == 1) && (actionItem != null))
            ActionLauncher.launchAction(ModulePageLayout.getHostContext(this.layout), actionItem, null);
    }
}

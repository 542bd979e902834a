/*
 * On click, runs one action of the entry through ActionLauncher, using the page's host context.
 * The first action marked isDefault is preferred over the list's first element. Multiple actions
 * add an InnerItem for the entry, and no actions means no launch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.component.ModulePageLayout;

public final class ModuleOpenFirstClickListener implements
        View.OnClickListener {
    private ModuleEntry entry;
    private ModulePageLayout layout;

    public ModuleOpenFirstClickListener(ModulePageLayout layout,
                                        ModuleEntry entry) {
        this.layout = layout;
        this.entry = entry;
    }

    public final void onClick(View view) {
        if ((this.entry.actions == null) || (this.entry.actions.size() <= 0)) {
            return;
        }

        var actionItem = (ActionItem) this.entry.actions.get(0);
        for (var i = 0; i < this.entry.actions.size(); i++) {
            if (((ActionItem) this.entry.actions
                    .get(i)).isDefault) {
                actionItem = (ActionItem) this.entry.actions.get(i);
                break;
            }
        }

        // For example, actions [A, B(default)] launch B with the InnerItem, while [A] alone
        // launches A with none.
        if (this.entry.actions.size() > 1) {
            var dialogParams = new InnerItem(true, null, this.entry);
            ActionLauncher.launchAction(ModulePageLayout.getHostContext(this.layout),
                    actionItem, dialogParams);
            return;
        }
        if ((this.entry.actions.size() == 1) && (actionItem != null))
            ActionLauncher.launchAction(ModulePageLayout.getHostContext(this.layout),
                    actionItem, null);
    }
}

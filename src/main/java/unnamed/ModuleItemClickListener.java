/*
 * Handles a tap on an adapter item by launching one of that entry's actions: the first one marked
 * isDefault, or the first in the list if none is. With more than one action, the launch also gets
 * an InnerItem built from the entry. With exactly one, it is launched alone. With a null or empty
 * list, the tap does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2177676.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements
        AdapterView.OnItemClickListener {
    private ArrayList entries;
    private ModulePageLayout layout;

    public ModuleItemClickListener(ModulePageLayout layout,
                                   ArrayList entries) {
        this.layout = layout;
        this.entries = entries;
    }

    public final void onItemClick(AdapterView<?> adapterView,
                                  View view, int position, long id) {
        if ((((ModuleEntry) this.entries.get(position)).actions == null)
                || (((ModuleEntry) this.entries.get(position)).actions.size() <= 0)) {
            return;
        }
        ModuleEntry entry = (ModuleEntry) this.entries.get(position);
        ActionItem actionItem = (ActionItem) entry.actions.get(0);
        // The loop breaks at the first default, so any later default is ignored.
        for (int i = 0; i < entry.actions.size(); i++) {
            if (((ActionItem) entry.actions
                    .get(i)).isDefault) {
                actionItem = (ActionItem) entry.actions.get(i);
                break;
            }
        }
        if (entry.actions.size() > 1) {
            InnerItem dialogParams = new InnerItem(true, null, entry);
            ActionLauncher.launchAction(ModulePageLayout.getHostContext(this.layout),
                    actionItem, dialogParams);
            return;
        }
        if ((entry.actions.size() == 1) && (actionItem != null))
            ActionLauncher.launchAction(ModulePageLayout.getHostContext(this.layout),
                    actionItem, null);
    }
}

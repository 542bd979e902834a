package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.R;

/**
 * Builds a fixed system action (id 700, type 3, source "3") and launches it, used for the pay
 * entry.
 */
final class PayButtonClickListener implements android.view.View.OnClickListener {
    private OptionListAdapter owner;
    PayButtonClickListener(OptionListAdapter adapter) {
        owner = adapter;
    }
    
    public final void onClick(View view) {
        ActionItem action = new ActionItem();
        action.actionId = 700;
        action.title = owner.activity.getString(R.string.options_title);
        // zid 0 means no particular item is tied to this action.
        action.zid = 0;
        action.type = 3;
        action.sourceId = "3";
        action.isSystem = true;
        ActionLauncher.launchAction(owner.activity, action, null);
    }
}

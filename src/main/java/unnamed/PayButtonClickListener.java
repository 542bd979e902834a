/*
 * Button that launches a fixed system action from OptionListAdapter's activity. It builds an
 * ActionItem with id 700, zid 0, type 3, source "3" and the options title, then hands it to
 * ActionLauncher.launchAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.R;

final class PayButtonClickListener implements android.view.View.OnClickListener {
    private OptionListAdapter owner;
    PayButtonClickListener(OptionListAdapter optionlistadapter) {
        owner = optionlistadapter;
    }
    
    public final void onClick(View view) {
        ActionItem actionitem = new ActionItem();
        actionitem.actionId = 700;
        actionitem.title = owner.activity.getString(R.string.options_title);
        actionitem.zid = 0;
        actionitem.type = 3;
        actionitem.sourceId = "3";
        actionitem.isSystem = true;
        ActionLauncher.launchAction(owner.activity, actionitem, null);
    }
}

/*
 * Handles a pick in a chooser dialog whose entries begin with the result's actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

public final class ItemChoiceDialogListener implements DialogInterface.OnClickListener {
    private CommodityDetailPageView detailView;
    private ApiResult dataSource;
    private Context context;
    private CharSequence[] choices;

    public ItemChoiceDialogListener(CommodityDetailPageView view, ApiResult result, Context context1, CharSequence[] labels) {
        this.detailView = view;
        this.dataSource = result;
        this.context = context1;
        this.choices = labels;
    }

    /**
     * Indices below the action count launch that action. The index equal to the count loads more
     * only when showBack is false, and any other index does nothing. For example, with three
     * actions, picks 0 to 2 launch and pick 3 loads more.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.dataSource.actions.size()) {
            ActionLauncher.launchActionFromContext(this.context, (ActionItem) this.dataSource.actions.get(which), null);
        } else if (which == this.dataSource.actions.size() && !this.dataSource.showBack) {
            // the entry right after the actions loads further data
            new Thread(CommodityDetailPageView.getLoadRunnable(this.detailView)).start();
        }
    }
}

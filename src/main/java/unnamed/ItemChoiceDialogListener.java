package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

public final class ItemChoiceDialogListener implements DialogInterface.OnClickListener {
    private CommodityDetailPageView detailView;
    private ApiResult result;
    private Context context;
    private CharSequence[] choices;

    public ItemChoiceDialogListener(CommodityDetailPageView detailView, ApiResult result, Context context, CharSequence[] choices) {
        this.detailView = detailView;
        this.result = result;
        this.context = context;
        this.choices = choices;
    }

    /**
     * Indexes below the action count launch that action. The index equal to the count starts a
     * background load, but only when showBack is false. Any other index does nothing.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.result.actions.size()) {
            ActionLauncher.launchActionFromContext(this.context, this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.showBack) {
            // the entry right after the actions loads further data
            new Thread(CommodityDetailPageView.getLoadRunnable(this.detailView)).start();
        }
    }
}

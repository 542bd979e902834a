/*
 * Click handler that launches the product action of the holder's commodity view through
 * ActionLauncher, with the holder's activity as host and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

final class CommodityActionListener implements View.OnClickListener {
    private CommodityDetailBinder2 holder;

    CommodityActionListener(CommodityDetailBinder2 holder1) {
        this.holder = holder1;
    }

    public final void onClick(View v) {
        ActionLauncher.launchAction(this.holder.activity, CommodityDetailPageView.getProductAction(this.holder.view), null);
    }
}

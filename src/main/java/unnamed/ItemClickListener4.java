/*
 * Row click handler from CommodityItemAdapter; it launches the action of the entry the row was
 * bound to, with the adapter's activity as host.
 */
package unnamed;

import android.view.View;

final class ItemClickListener4 implements View.OnClickListener {
    private ItemEntry item;
    private CommodityItemAdapter adapter;

    ItemClickListener4(CommodityItemAdapter adapter1, ItemEntry entry) {
        this.adapter = adapter1;
        this.item = entry;
    }

    public final void onClick(View v) {
        ActionLauncher.launchActionFromContext(this.adapter.activity, this.item.action, null);
    }
}

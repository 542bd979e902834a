/*
 * Holds one commodity row's icon and title views; CommodityItemAdapter fills the fields and stores
 * the holder in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView icon;
    TextView title;

    private ViewHolder(CommodityItemAdapter commodityItemAdapter) {
    }

    ViewHolder(CommodityItemAdapter commodityItemAdapter, byte b) {
        this(commodityItemAdapter);
    }
}

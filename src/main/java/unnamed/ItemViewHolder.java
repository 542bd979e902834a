/*
 * Holds a row's text and icon views for OptionListAdapter; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    TextView text;
    ImageView icon;
    ItemViewHolder(OptionListAdapter optionListAdapter) {
    }
}

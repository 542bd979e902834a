/*
 * Plain holder for one row's title, icon, name and time views and its root view. Both constructors
 * take an adapter and keep nothing from it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder2 {

private ItemViewHolder2(ModuleListAdapter adapter) {
}

ItemViewHolder2(ModuleListAdapter adapter, byte unused) {
	this(adapter);
}

TextView titleView;
ImageView iconView;
TextView nameView;
TextView timeView;
View rootView;

}

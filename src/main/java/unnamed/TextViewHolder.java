/*
 * Holds the label and icon of one inflated text grid cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TextViewHolder {
	TextView label;
	ImageView icon;

	TextViewHolder(TextGridAdapter adapter) {
	}
}

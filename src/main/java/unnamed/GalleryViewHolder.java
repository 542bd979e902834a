/*
 * Caches the label and icon of one inflated gallery text cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryViewHolder {
	TextView label;
	ImageView icon;

	GalleryViewHolder(GalleryTextAdapter adapter) {
	}
}

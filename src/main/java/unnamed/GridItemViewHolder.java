/*
 * Caches a grid cell's icon and label views, and is stored as the cell's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 九宫格图像控件持有
 */
final class GridItemViewHolder {
	
	ImageView thumbnail;//图标
	TextView label;//标签
	
	GridItemViewHolder(ImageGridAdapter adapter) {
	}
}

/*
 * Caches one grid cell's image and title views in the cell's tag, so rebinding skips findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ModuleViewHolder {
    ImageView image;
    TextView title;

}

/*
 * Caches one row's icon and label views so that ItemAdapter can rebind recycled rows without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder4
{
  ImageView icon;
  TextView label;

  ItemViewHolder4(ItemAdapter adapter)
  {
  }
}

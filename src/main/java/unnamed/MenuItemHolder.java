/*
 * Caches the icon and title views of one menu row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder
{
		ImageView  image;
		TextView   title;
}

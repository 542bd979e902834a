/*
 * Caches the image, title, subtitle and price views of one product gallery row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryItemHolder
{
      ImageView  image;
      TextView  titleView;
      TextView  subtitleView;
      TextView  priceView;
}

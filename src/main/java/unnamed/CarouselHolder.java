/*
 * Caches the image, title and subtitle views of one carousel row for GalleryAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CarouselHolder
{
      ImageView  image;
      TextView  titleView;
      TextView  subtitleView;
}

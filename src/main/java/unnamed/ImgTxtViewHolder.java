/*
 * Holds a row's icon and title views; the constructor argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImgTxtViewHolder {
	ImageView icon;
	TextView title;
	
	ImgTxtViewHolder(TabAdapter tabAdapter) {  
	}
}

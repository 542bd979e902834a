package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a text card (PageAdapter, card type 1): time line, title and picture. */
final class TextHolder {
	TextView timeView;
	TextView titleView;
	ImageView imageView;

	/**
	 * The adapter argument is not kept; all fields start null.
	 */
	TextHolder(PageAdapter adapter) {
	}
}

package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain card (PageAdapter, any other card type): text and picture. */
final class DefaultHolder {
	TextView contentView;
	ImageView imageView;

	/**
	 * Views start null until they are assigned.
	 */
	DefaultHolder(PageAdapter adapter) {
	}
}

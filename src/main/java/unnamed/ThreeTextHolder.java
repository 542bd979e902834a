package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a detail card (PageAdapter, card type 3): caption, title, note and picture. */
final class ThreeTextHolder {
	TextView leftTopView;
	TextView leftBottomView;
	TextView rightView;
	ImageView imageView;

	/**
	 * The adapter argument is not kept; all fields start null.
	 */
	ThreeTextHolder(PageAdapter adapter) {
	}
}

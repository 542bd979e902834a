/*
 * Groups a discussion card's views: icon, picture, user, title, description, hits, answers, and
 * the quote block with its name, text and picture.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a discussion card (PageAdapter, card type 2). */
final class CardHolder {
	ImageView iconView;
	ImageView imageView;
	ImageView quoteImageView;
	TextView userView;
	TextView titleView;
	TextView descView;
	TextView hitsView;
	TextView answersView;
	TextView quoteNameView;
	TextView quoteTextView;
	RelativeLayout quoteLayout;

	CardHolder(PageAdapter adapter) {
	}
}

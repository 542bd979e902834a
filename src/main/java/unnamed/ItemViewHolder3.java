/*
 * Holds one row's widgets as package-visible fields for CListFullViewAdapter; neither constructor
 * sets any of them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemViewHolder3 {
	ImageView iconImage;

	ImageView thumbImage;

	TextView dateText;

	TextView extraText;

	TextView titleText;

	TextView subtitleText;

	TextView descriptionText;

	RelativeLayout rootLayout;

	TextView labelText;

	TextView priceText;

	ImageView arrowImage;

	private ItemViewHolder3(CListFullViewAdapter listfullviewadapter) {
	}

	/**
	 * The extra byte argument only makes this package-visible constructor distinct from the
	 * private one, which it calls.
	 */
	ItemViewHolder3(CListFullViewAdapter listfullviewadapter, byte unused) {
		this(listfullviewadapter);
	}
}

package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListFullView;

import java.util.ArrayList;

/**
 * Binds the full list's items to rows. A SectionHeaderItem row acts as a "load more" trigger, and
 * every other row is an item with an optional action button.
 */
public final class CListFullAdapter extends BaseAdapter {
	BaseActivity activity;

	final CListFullView listView;

	private LayoutInflater inflater;

	ArrayList items;
	
	private int layoutId;

	CListFullAdapter(CListFullView listView, BaseActivity activity) {
		this.listView = listView;
		// Shares the view's own item list, so changes made there show up after the adapter is
		// notified or replaced.
		items = CListFullView.getGalleryItems(listView);
		layoutId = R.layout.list_full_row;
		this.activity = activity;
		// "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when given. Because of that, every visibility and listener is set again
	 * on each bind so no state leaks from an earlier row.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row;
		if (convertView == null) {
			row = inflater.inflate(layoutId, parent, false);
		} else {
			row = convertView;
		}
		GalleryItem item = (GalleryItem) items.get(position);
		if (item != null) {

			// change color for different rows, make list more readable
			if (position % 2 == 1)
				row.setBackgroundColor(row.getResources().getColor(
						R.color.row_normal));
			else
				row.setBackgroundColor(row.getResources().getColor(
						R.color.row_highlight));

			// if touched, change color
			row.setOnTouchListener(new RowTouchListener(this, position));

			if (item instanceof SectionHeaderItem) {
				// While a load is running, the header row keeps the reloading look left by
				// RefreshClickListener.
				if (!(CListFullView.isLoading(listView))) {
					TextView textView = (TextView) row
							.findViewById(R.id.data_first_text);
					textView.setVisibility(View.VISIBLE);
					textView.setText(Html.fromHtml(item.text));
					row.findViewById(R.id.data_second_text)
							.setVisibility(View.GONE);
					row.findViewById(R.id.data_progress).setVisibility(View.GONE);
					row.setOnClickListener(new RefreshClickListener(this));
				}
			} else {

				// if is not a group head, set clickable to true
				row.setClickable(true);
				row.setOnClickListener(new ItemClickListener2(this, item));

				
				row.findViewById(R.id.data_reloading_view).setVisibility(View.GONE);

				// download image
				if (!item.imageUrl.equals("")) {
					ImageView imageView = (ImageView) row
							.findViewById(R.id.data_image);
					
					activity.imageLoader.loadImage(activity,
							item.imageUrl, imageView,
									activity.defaultImage, 0, 0, null, 0);
				} else {
					// no picture: a reused row drops the one it showed (and its pending download)
					row.findViewById(R.id.data_image).setTag(null);
					((ImageView) row.findViewById(R.id.data_image)).setImageDrawable(null);
				}

				TextView textView = (TextView) row
						.findViewById(R.id.data_first_text);
				textView.setVisibility(View.VISIBLE);
				textView.setText(Html.fromHtml(item.text));
				row.findViewById(R.id.data_second_text).setVisibility(View.GONE);

				// action button
				Button button = (Button) row.findViewById(R.id.data_button);

				// More than one action shows ">>" and opens a chooser; exactly one uses that
				// action's title; none hides the button.
				if (item.actions.size() > 1) {
					button.setVisibility(View.VISIBLE);
					button.setText(">>");
					button.setOnClickListener(new ActionsClickListener(this, item));
					return row;
				}
				if (item.actions.size() == 1) {
					button.setVisibility(View.VISIBLE);
					button.setText(item.actions.get(0).title);
					button.setOnClickListener(new SingleActionClickListener(this, item));

				} else {
					button.setVisibility(View.GONE);
				}
			}
		}
		return row;
	}
}

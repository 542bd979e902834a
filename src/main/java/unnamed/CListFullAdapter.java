/*
 * Supplies the rows of a full-width list from the gallery item list read from the view at
 * construction, inflating a row layout or reusing the one passed in. Section header rows show
 * their HTML text and, when tapped, load the next page through RefreshClickListener. Other rows
 * show an image, HTML text and an action button, and reload the list with the item's link through
 * ItemClickListener2. Every row gets alternating background colors and a RowTouchListener that
 * repaints it while pressed.
 */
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

public final class CListFullAdapter extends BaseAdapter {
	BaseActivity activity;

	final CListFullView listView;

	private LayoutInflater inflater;

	/**
	 * Read once in the constructor; SingleActionClickListener builds a new adapter after removing
	 * an item, so the list is read again.
	 */
	ArrayList items;
	
	private int layoutId;

	CListFullAdapter(CListFullView listfullview, BaseActivity baseactivity) {
		listView = listfullview;
		items = CListFullView.getGalleryItems(listfullview);
		layoutId = R.layout.list_full_row;
		activity = baseactivity;
		// ... the system Service named as "LAYOUT_INFLATER_SERVICE"
		inflater = (LayoutInflater) baseactivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	/**
	 * Inflating without attaching to the parent is what an AdapterView requires of a row. A null
	 * item leaves the row unbound. Example: position 3 gets row_normal and position 4 gets
	 * row_highlight.
	 */
	public final View getView(int i, View view, ViewGroup viewgroup) {
		View view1;
		if (view == null) {
			view1 = inflater.inflate(layoutId, viewgroup, false);
		} else {
			view1 = view;
		}
		GalleryItem galleryitem = (GalleryItem) items.get(i);
		if (galleryitem != null) {

			// change color for different rows, make list more readable
			if (i % 2 == 1)
				view1.setBackgroundColor(view1.getResources().getColor(
						R.color.row_normal));
			else
				view1.setBackgroundColor(view1.getResources().getColor(
						R.color.row_highlight));

			// if touched, change color
			view1.setOnTouchListener(new RowTouchListener(this, i));

			if (galleryitem instanceof SectionHeaderItem) {
				// While the view is loading, a header row is left as it is, so the reloading view
				// that RefreshClickListener turned on is not replaced.
				if (!(CListFullView.isLoading(listView))) {
					TextView textview = (TextView) view1
							.findViewById(R.id.data_first_text);
					textview.setVisibility(View.VISIBLE);
					textview.setText(Html.fromHtml(galleryitem.text));
					view1.findViewById(R.id.data_second_text)
							.setVisibility(View.GONE);
					view1.findViewById(R.id.data_progress).setVisibility(View.GONE);
					// Tapping the header clears the refresh flag and loads the next page.
					view1.setOnClickListener(new RefreshClickListener(this));
				}
			} else {

				// if is not a group head, set clickable to true
				view1.setClickable(true);
				// The click listener is set again on every bind because a reused row still holds
				// the listener for its previous item.
				view1.setOnClickListener(new ItemClickListener2(this, galleryitem));

				
				// A reused row may have been a header showing its reloading view, so it is hidden
				// here.
				view1.findViewById(R.id.data_reloading_view).setVisibility(View.GONE);

				// download image
				if (!galleryitem.imageUrl.equals("")) {
					ImageView imageview = (ImageView) view1
							.findViewById(R.id.data_image);
					
					activity.imageLoader.loadImage(activity,
							galleryitem.imageUrl, imageview,
									activity.defaultImage, 0, 0, null, 0);
				} else {
					// no picture: a reused row drops the one it showed (and its pending download)
					view1.findViewById(R.id.data_image).setTag(null);
					((ImageView) view1.findViewById(R.id.data_image)).setImageDrawable(null);
				}

				TextView textview1 = (TextView) view1
						.findViewById(R.id.data_first_text);
				textview1.setVisibility(View.VISIBLE);
				textview1.setText(Html.fromHtml(galleryitem.text));
				view1.findViewById(R.id.data_second_text).setVisibility(View.GONE);

				// action button
				Button button = (Button) view1.findViewById(R.id.data_button);

				// More than one action shows a '>>' button that opens the chooser. Exactly one
				// action shows a button with that action's title that launches it directly. No
				// actions hides the button.
				if (galleryitem.actions.size() > 1) {
					button.setVisibility(View.VISIBLE);
					button.setText(">>");
					button.setOnClickListener(new ActionsClickListener(this, galleryitem));
					return view1;
				}
				if (galleryitem.actions.size() == 1) {
					button.setVisibility(View.VISIBLE);
					button.setText(((ActionItem) galleryitem.actions.get(0)).title);
					button.setOnClickListener(new SingleActionClickListener(this, galleryitem));

				} else {
					button.setVisibility(View.GONE);
				}
			}
		}
		return view1;
	}
}

/*
 * Turns CListView's gallery items into ListView rows, inflating a new row on every getView call. A
 * CardEntry becomes the list_footer "more" row, which swaps its label for a progress indicator
 * while the view is loading. Any other item becomes a list_full_row with a square picture (or
 * none), its HTML text, and a tap that runs its default action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListView;

import java.util.ArrayList;

/**
 * CListView's rows of gallery items: image and text; a tap runs the row's default action. The
 * trailing CardEntry is the "more" row (list_footer).
 */
public final class CommentListAdapter extends BaseAdapter {

	final CListView listView;
	final BaseActivity activity;
	/** The view's own list of rows (CListView.getItems). */
	ArrayList items;

	CommentListAdapter(CListView listView, BaseActivity activity) {
		this.listView = listView;
		this.activity = activity;
		// Holds the view's list itself rather than a copy, so getCount and getView see its
		// contents as they are at each call.
		this.items = CListView.getItems(listView);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		GalleryItem item = (GalleryItem) items.get(position);
		if (item instanceof CardEntry) {
			View row = inflater.inflate(R.layout.list_footer, null);
			((TextView) row.findViewById(R.id.row_title)).setText(item.text);
			// While a page is loading, the label and message are hidden and only the spinner
			// shows; otherwise the layout's own visibility stands.
			if (CListView.isLoading(listView)) {
				row.findViewById(R.id.row_title).setVisibility(View.GONE);
				row.findViewById(R.id.add_msg).setVisibility(View.GONE);
				row.findViewById(R.id.add_progress).setVisibility(View.VISIBLE);
			}
			return row;
		}
		View row = inflater.inflate(R.layout.list_full_row, null);
		ImageView imageView = (ImageView) row.findViewById(R.id.data_image);
		if (!item.imageUrl.equals("")) {
			// 48 dp in pixels, rounded, for both sides: at density 2 that is 96 by 96, the size
			// requested from buildImageUrl.
			int size = BitmapUtil.dipToPx(activity, 48.0F);
			activity.imageLoader.loadImage(activity, LogUtil.buildImageUrl(activity, item.imageUrl, size, size), imageView, activity.defaultImage, 0, 0, null, 0);
		} else {
			// An empty image URL gives no picture, and GONE frees the picture's space in the row.
			imageView.setVisibility(View.GONE);
		}
		((TextView) row.findViewById(R.id.data_first_text)).setText(Html.fromHtml(item.text));
		// Gallery rows have no second line of text.
		row.findViewById(R.id.data_second_text).setVisibility(View.GONE);
		// The listener does nothing when the item has no actions.
		row.setOnClickListener(new DefaultActionClickListener(activity, item.actions));
		return row;
	}
}

/*
 * Turns CListView's content pages into ListView rows, inflating a new row for each getView call. A
 * TextEntry becomes the list_footer "more" row, showing a progress indicator instead of its title
 * while the view loads. Any other page becomes a list_full_row with its icon or picture, its HTML
 * title, and its brief if it has one; a tap on the row runs its default action.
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
 * CListView's rows of content pages: icon or picture, title and brief; a tap runs the row's
 * default action. The trailing TextEntry is the "more" row (list_footer).
 */
public final class CommodityListAdapter extends BaseAdapter {

	final CListView listView;
	final BaseActivity activity;
	/** The view's own list of rows (CListView.getPages). */
	ArrayList pages;

	CommodityListAdapter(CListView listView, BaseActivity activity) {
		this.listView = listView;
		this.activity = activity;
		// Keeps the view's list itself, so rows follow its current contents.
		this.pages = CListView.getPages(listView);
	}

	public int getCount() {
		return pages.size();
	}

	public Object getItem(int position) {
		return pages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		ContentPage page = (ContentPage) pages.get(position);
		if (page instanceof TextEntry) {
			View row = inflater.inflate(R.layout.list_footer, null);
			((TextView) row.findViewById(R.id.row_title)).setText(page.title);
			if (CListView.isLoading(listView)) {
				row.findViewById(R.id.row_title).setVisibility(View.GONE);
				row.findViewById(R.id.add_msg).setVisibility(View.GONE);
				row.findViewById(R.id.add_progress).setVisibility(View.VISIBLE);
			}
			return row;
		}
		View row = inflater.inflate(R.layout.list_full_row, null);
		// The icon wins over the attached picture. A page with icon "" and an image URL shows that
		// picture; with both empty, no picture is shown.
		String image = !page.icon.equals("") ? page.icon : page.imageUrl;
		ImageView imageView = (ImageView) row.findViewById(R.id.data_image);
		if (!image.equals("")) {
			// Both sides are 48 dp converted to pixels with rounding, e.g. 144 at density 3, and
			// this size is passed to buildImageUrl.
			int size = BitmapUtil.dipToPx(activity, 48.0F);
			activity.imageLoader.loadImage(activity, LogUtil.buildImageUrl(activity, image, size, size), imageView, activity.defaultImage, 0, 0, null, 0);
		} else {
			imageView.setVisibility(View.GONE);
		}
		((TextView) row.findViewById(R.id.data_first_text)).setText(Html.fromHtml(page.title));
		TextView brief = (TextView) row.findViewById(R.id.data_second_text);
		// An empty brief hides the second line, leaving the title alone in the row.
		if (!page.subtitle.equals("")) {
			brief.setText(Html.fromHtml(page.subtitle));
		} else {
			brief.setVisibility(View.GONE);
		}
		// The first action marked isDefault runs, or else the first action; a page with no actions
		// ignores the tap.
		row.setOnClickListener(new DefaultActionClickListener(activity, page.actions));
		return row;
	}
}

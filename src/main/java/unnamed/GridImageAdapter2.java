/*
 * Adapter for the two-column image+text grid over gallery items. getView builds a cell or reuses
 * one: a vertical layout holding a square image and a text of at most two lines, filled from the
 * item. A tap sets the item's id on the grid view's request and reloads the view, which fills the
 * list this adapter reads from.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * The cells of the image+text grid for gallery items: the item's image above its text. A tap
 * reloads the grid with the list the item's id names.
 */
public final class GridImageAdapter2 extends BaseAdapter {
	/**
	 * The list as getGridItems gave it at construction; getCount, getItem and getView all read it,
	 * and getView casts each element to GalleryItem.
	 */
	ArrayList items;
	private CListGridImgTxtView view;
	private BaseActivity activity;
	private int cellWidth;

	GridImageAdapter2(CListGridImgTxtView view, BaseActivity activity) {
		super();
		this.view = view;
		this.items = CListGridImgTxtView.getGridItems(view);
		this.activity = activity;
		// Half the screen width, so two cells share a row; a 1080 px wide screen gives 540 px
		// cells with 540×540 images.
		this.cellWidth = activity.screenWidth / 2;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final GalleryItem item = (GalleryItem) this.items.get(position);
		LinearLayout cell = (LinearLayout) convertView;
		// Only a new cell gets its children; a recycled one already has the image at index 0 and
		// the text at index 1, which the lookups below rely on.
		if (cell == null) {
			cell = new LinearLayout(this.activity);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setLayoutParams(new AbsListView.LayoutParams(this.cellWidth, AbsListView.LayoutParams.WRAP_CONTENT));
			ImageView image = new ImageView(this.activity);
			image.setAdjustViewBounds(false);
			image.setScaleType(ImageView.ScaleType.CENTER);
			cell.addView(image, new LinearLayout.LayoutParams(this.cellWidth, this.cellWidth));
			TextView text = new TextView(this.activity);
			text.setMaxLines(2);
			cell.addView(text);
		}
		ImageView image = (ImageView) cell.getChildAt(0);
		TextView text = (TextView) cell.getChildAt(1);
		// The server is asked to scale the picture to the cell's square; the activity's default
		// image shows until it arrives.
		this.activity.imageLoader.loadImage(this.activity, LogUtil.buildImageUrl(this.activity, item.imageUrl, this.cellWidth, this.cellWidth),
				image, this.activity.defaultImage, 0, 0, null, 0);
		text.setText(Html.fromHtml(item.text));
		// A new listener is set on every bind so that a recycled cell opens the item it shows now,
		// not the one it was built for.
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// the request's id must be set before the loader thread reads it
				CListGridImgTxtView.getRequest(view).sourceId = item.id;
				CListGridImgTxtView.refreshData(view);
			}
		});
		return cell;
	}
}

/*
 * Supplies a CListGridView grid with square MyGridImageView cells, one per GalleryItem of the
 * view's item list. Each cell uses the view's item size for both sides. Its image is loaded by the
 * activity's image loader from a URL built for that size. A tap goes to GridItemClickListener,
 * which starts a load for the tapped item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.component.MyGridImageView;
import cn.ralrotra.client2177676.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	ArrayList items;
	final CListGridView gridView;
	private BaseActivity activity;

	GridImageAdapter(CListGridView gridView, BaseActivity activity) {
		super();
		this.gridView = gridView;
		this.items = CListGridView.getItems(gridView);
		this.activity = activity;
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
		MyGridImageView view = null;
		if (convertView == null) {
			// Only a fresh cell checks for a null entry and returns null. A recycled cell reads
			// item.imageUrl below, so entries must be non-null there.
			if (((GalleryItem) this.items.get(position)) != null) {
				view = new MyGridImageView(this.activity, true);
				view.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(this.gridView), CListGridView
						.getItemSize(this.gridView)));
				view.setAdjustViewBounds(false);
				view.setScaleType(ImageView.ScaleType.CENTER);
			} else {
				return null;
			}
		} else {
			view = (MyGridImageView) convertView;
		}
		GalleryItem item = (GalleryItem) this.items.get(position);

		this.activity.imageLoader.loadImage(activity,
				LogUtil.buildImageUrl(activity, item.imageUrl, CListGridView.getItemSize(this.gridView), CListGridView.getItemSize(this.gridView)), view,
				activity.defaultImage, 0, 0, null, 0);
		view.setClickable(true);
		// Rebinding the listener on each call keeps a recycled cell tied to the item at its
		// current position.
		view.setOnClickListener(new GridItemClickListener(this, item));
		return view;
	}

}

/*
 * Feeds a gallery widget with one ImageView per GalleryItem of the owning CListGalleryView. Each
 * view is sized to the gallery view's item width and height. Its image is loaded through the
 * activity's image loader from a URL built for that size. Tapping an image hands control to
 * GalleryItemClickListener2, which starts a load for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	ArrayList items;
	final CListGalleryView galleryView;
	private BaseActivity activity;

	GalleryImageAdapter(CListGalleryView galleryView, BaseActivity activity) {
		super();
		this.galleryView = galleryView;
		this.items = CListGalleryView.getItems(galleryView);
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
		ImageView view = null;
		if (convertView == null) {
			// Only a fresh view checks for a null entry and returns null. With a recycled view,
			// item.imageUrl is read below without that check, so the entry must be non-null there.
			if (((GalleryItem) this.items.get(position)) != null) {
				view = new ImageView(this.activity);
				view.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(this.galleryView),
						CListGalleryView.getItemHeight(this.galleryView)));
				view.setAdjustViewBounds(false);
				view.setScaleType(ImageView.ScaleType.CENTER);
			} else {
				return null;
			}
		} else {
			view = (ImageView) convertView;
		}

		GalleryItem item = (GalleryItem) this.items.get(position);
		String url = LogUtil.buildImageUrl(this.activity, item.imageUrl, CListGalleryView.getItemWidth(this.galleryView),
				CListGalleryView.getItemHeight(this.galleryView));
		this.activity.imageLoader.loadImage(this.activity, url, view, this.activity.defaultImage, 0, 0, null, 0);
		view.setClickable(true);
		// A new listener is attached on every bind, so a recycled view carries the item of its
		// current position rather than the one it showed before.
		view.setOnClickListener(new GalleryItemClickListener2(this, item));
		return view;
	}
}

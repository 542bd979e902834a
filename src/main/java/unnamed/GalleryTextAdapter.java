/*
 * Renders ActionItem entries as text cells for CListGalleryView from the gallery_text_item layout.
 * Cells are reused through a GalleryViewHolder kept in the view tag. Each label is coloured by
 * whether its position equals the view's selected index. Tapping a label hands the item to
 * GalleryTextClickListener, which selects it and refreshes the view's items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.view.CListGalleryView;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	final CListGalleryView galleryView;

	public GalleryTextAdapter(CListGalleryView galleryView, ArrayList items) {
		super();
		this.galleryView = galleryView;
		this.items = items;
		this.inflater = (LayoutInflater) CListGalleryView.getActivity(galleryView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		ActionItem item = (ActionItem) this.items.get(position);
		// A null entry returns the incoming recycled view unchanged, which may itself be null.
		if (item == null)
			return convertView;

		GalleryViewHolder holder;
		// A recycled view without a tag is inflated again, because the holder is the only way to
		// reach the label and icon.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new GalleryViewHolder(this);
			convertView = this.inflater.inflate(R.layout.gallery_text_item, null);
			holder.label = ((TextView) convertView.findViewById(R.id.gallery_text_label));
			holder.icon = ((ImageView) convertView.findViewById(R.id.gallery_text_icon));

			convertView.setTag(holder);
		} else {
			holder = (GalleryViewHolder) convertView.getTag();
		}

		if (CListGalleryView.getSelectedIndex(this.galleryView) == position)
			holder.label.setTextColor(this.galleryView.getResources().getColor(R.color.label_selected));
		else {
			holder.label.setTextColor(this.galleryView.getResources().getColor(R.color.label_unselected));
		}

		// Only types 10 and 11 set an icon. For any other type, a recycled cell keeps the icon it
		// last showed.
		if (item.type == 10) {
			holder.icon.setImageResource(R.drawable.gallery_icon_type10);
		} else if (item.type == 11) {
			holder.icon.setImageResource(R.drawable.gallery_icon_type11);
		}
		holder.label.setText(item.title);
		holder.label.setOnClickListener(new GalleryTextClickListener(this, item));
		return convertView;
	}
}

/*
 * Renders ActionItem entries as text cells for CListGridView from the gallery_text_item layout.
 * Cells are reused through a TextViewHolder kept in the view tag. Each label is coloured by
 * whether its position equals the grid view's selected index. A tap on a label goes to
 * TextItemClickListener, which selects the item and reloads the grid view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.view.CListGridView;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

public final class TextGridAdapter extends BaseAdapter {
	private ArrayList items;
	final CListGridView gridView;
	private LayoutInflater inflater;

	public TextGridAdapter(CListGridView gridView, ArrayList items) {
		super();
		this.gridView = gridView;
		this.items = items;
		this.inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// A null entry returns the incoming recycled view unchanged, possibly null.
		if (item == null)
			return convertView;

		TextViewHolder holder;
		// Views lacking a holder tag are inflated again, because the holder is the only way to
		// reach the label and icon.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new TextViewHolder(this);
			convertView = this.inflater.inflate(R.layout.gallery_text_item, null);
			holder.label = ((TextView) convertView.findViewById(R.id.gallery_text_label));
			holder.icon = ((ImageView) convertView.findViewById(R.id.gallery_text_icon));

			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}

		if (CListGridView.getSelectedIndex(this.gridView) == position)
			holder.label.setTextColor(this.gridView.getResources().getColor(R.color.label_selected));
		else {
			holder.label.setTextColor(this.gridView.getResources().getColor(R.color.label_unselected));
		}

		// Only types 10 and 11 set an icon; other types leave a reused cell's earlier icon in
		// place.
		if (item.type == 10) {
			holder.icon.setImageResource(R.drawable.gallery_icon_type10);
		} else if (item.type == 11) {
			holder.icon.setImageResource(R.drawable.gallery_icon_type11);
		}
		holder.label.setText(item.title);
		holder.label.setOnClickListener(new TextItemClickListener(this, item));
		return convertView;
	}
}

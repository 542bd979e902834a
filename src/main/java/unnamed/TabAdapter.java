/*
 * Binds one recycled tab view per ActionItem in the list. getView inflates gallery_text_item only
 * when the recycled view has no holder tag, then on every bind resets the title color from the
 * grid's selected index, the type icon and the click listener, because a recycled view still
 * carries the previous tab's values. The grid view is shared state: the adapter reads its selected
 * index, and the listeners it creates hold this adapter and reach the grid through it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

/**
 * The tabs of the image+text grid: each action's title, with an icon for types 10 and 11, the
 * selected one highlighted. A tap selects the tab's list and reloads the grid with it.
 */
public final class TabAdapter extends BaseAdapter {
	/**
	 * A raw list; getView casts each element to ActionItem, so any other element type fails only
	 * when its tab is bound.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	final CListGridImgTxtView gridView;

	public TabAdapter(CListGridImgTxtView gridView, ArrayList items) {
		super();
		this.gridView = gridView;
		this.items = items;
		// Fetched once from the grid's activity and reused for every tab this adapter inflates.
		this.inflater = (LayoutInflater) CListGridImgTxtView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the id, so ids change whenever the list is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) this.items.get(position);
		ImgTxtViewHolder holder;
		// A recycled view with no tag is inflated anew rather than reused, so the cast in the else
		// branch only ever meets holders this method stored.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new ImgTxtViewHolder(this);
			convertView = this.inflater.inflate(R.layout.gallery_text_item, null);
			holder.title = ((TextView) convertView.findViewById(R.id.gallery_text_label));
			holder.icon = ((ImageView) convertView.findViewById(R.id.gallery_text_icon));
			convertView.setTag(holder);
		} else {
			holder = (ImgTxtViewHolder) convertView.getTag();
		}
		// Checked on every bind, not only on inflate: with selected index 2, position 2 gets
		// label_selected and every other position gets label_unselected.
		if (CListGridImgTxtView.getSelectedIndex(this.gridView) == position)
			holder.title.setTextColor(this.gridView.getResources().getColor(R.color.label_selected));
		else {
			holder.title.setTextColor(this.gridView.getResources().getColor(R.color.label_unselected));
		}
		if (item.type == 10) {
			holder.icon.setImageResource(R.drawable.gallery_icon_type10);
		} else if (item.type == 11) {
			holder.icon.setImageResource(R.drawable.gallery_icon_type11);
		} else {
			// Cleared for other types so that a recycled view does not keep a type 10 or 11 icon
			// from the tab it showed before.
			holder.icon.setImageDrawable(null);
		}
		holder.title.setText(item.title);
		// Replaced on each bind so that a recycled title opens its current item; only the title
		// gets a listener, not the icon.
		holder.title.setOnClickListener(new ImgTxtActionClickListener(this, item));
		return convertView;
	}
}

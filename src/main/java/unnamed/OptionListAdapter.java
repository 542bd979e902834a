package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.OptionListActivity;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

/**
 * Supplies the options list rows. Each row shows an item's title and an icon looked up by row
 * position, and gets a click listener chosen by the item's type plus a touch listener that knows
 * its position. Rows are reused through an ItemViewHolder kept in the view tag.
 */
public final class OptionListAdapter extends BaseAdapter {
	ArrayList<OptionItem> items = new ArrayList<OptionItem>();
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity _activity, Context context, ArrayList<OptionItem> _items) {
		activity = _activity;
		items = _items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The id is the item's type code, not its position, so two items of the same type share an id.
	 */
	public long getItemId(int position) {
		OptionItem optionitem = (OptionItem) items.get(position);
		return optionitem.type;
	}
	
	public View getView(int position, View view, ViewGroup parent) {
		View ofpView = view;
		ItemViewHolder holder;

		OptionItem item = items.get(position);

		if (item == null) {
			return ofpView;
		}
		
		// A recycled view is reused only if it carries a holder tag; otherwise a fresh row is
		// inflated and tagged.
		if(view == null || view.getTag() == null) {
			holder = new ItemViewHolder(this);
			ofpView = inflater.inflate(R.layout.optionlistitem, null);
			holder.text = (TextView) ofpView.findViewById(R.id.option_text);
			holder.icon = (ImageView) ofpView.findViewById(R.id.option_icon);
			ofpView.setTag(holder);
		}
		else {
			holder = (ItemViewHolder) ofpView.getTag();
		}

		holder.text.setText(item.title);
		// The icon comes from a drawable named after the position, so row 2 looks up icon_menu2.
		holder.icon.setImageResource(BitmapUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(position).toString()));

		// Types 1 to 6 each attach their own listener class; any other type adds no click
		// listener.
		switch (item.type) {
		
		default:
			break;

		case 1:
			ofpView.setOnClickListener(new ScanClickListener(this));
			break;

		case 2:
			ofpView.setOnClickListener(new SettingsClickListener(this));
			break;

		case 3:
			ofpView.setOnClickListener(new UpdateClickListener(this));
			break;

		case 4:
			ofpView.setOnClickListener(new CustomerServiceClickListener(this));
			break;
			
		case 5:
			ofpView.setOnClickListener(new OptionDialogs(this));
			break;
			
		case 6:
			ofpView.setOnClickListener(new PayButtonClickListener(this));
			break;
		}
		
		ofpView.setOnTouchListener(new RowBackgroundTouchListener(this, position));
		activity.listView.setBackgroundResource(R.drawable.list_bg);

		return ofpView;
	}
}

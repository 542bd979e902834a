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

public final class OptionListAdapter extends BaseAdapter {
	ArrayList<OptionItem> items = new ArrayList<OptionItem>();
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList<OptionItem> items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return items.get(position).type;
	}
	
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = view;
		ItemViewHolder holder;

		OptionItem item = items.get(position);

		if (item == null) {
			return rowView;
		}
		
		if(view == null || view.getTag() == null) {
			holder = new ItemViewHolder(this);
			rowView = inflater.inflate(R.layout.optionlistitem, null);
			holder.text = (TextView) rowView.findViewById(R.id.option_text);
			holder.icon = (ImageView) rowView.findViewById(R.id.option_icon);
			rowView.setTag(holder);
		}
		else {
			holder = (ItemViewHolder) rowView.getTag();
		}

		holder.text.setText(item.title);
		holder.icon.setImageResource(BitmapUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(position).toString()));

		switch (item.type) {
		
		default:
			break;

		case 1:
			rowView.setOnClickListener(new ScanClickListener(this));
			break;

		case 2:
			rowView.setOnClickListener(new SettingsClickListener(this));
			break;

		case 3:
			rowView.setOnClickListener(new UpdateClickListener(this));
			break;

		case 4:
			rowView.setOnClickListener(new CustomerServiceClickListener(this));
			break;
			
		case 5:
			rowView.setOnClickListener(new OptionDialogs(this));
			break;
			
		case 6:
			rowView.setOnClickListener(new PayButtonClickListener(this));
			break;
		}
		
		rowView.setOnTouchListener(new RowBackgroundTouchListener(this, position));
		activity.listView.setBackgroundResource(R.drawable.list_bg);

		return rowView;
	}
}

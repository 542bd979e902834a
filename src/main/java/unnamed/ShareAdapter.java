/*
 * Supplies share list rows, each showing a ShareItem's icon resource and label. Inflated rows are
 * reused through a ShareViewHolder stored in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {

	private Context context;
	private ShareActivity activity = null;
	@SuppressWarnings("rawtypes")
	private List items;
	private LayoutInflater inflater;

	public ShareAdapter(ShareActivity _activity, Context _context, @SuppressWarnings("rawtypes") List _items) 
	{
		activity = _activity;
		context = _context;
		items = _items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int index) {

		return items.get(index);
	}

	@Override
	public long getItemId(int index) {

		// Ids are plain positions.
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup viewgroup) {

		View ofpView = view;
		ShareViewHolder holder;

		// Any non-null recycled view is assumed to be a share row carrying a holder tag.
		if (view == null) {

			holder = new ShareViewHolder(activity);
			ofpView = inflater.inflate(R.layout.sharelistitem, null);
			holder.icon = (ImageView) ofpView.findViewById(R.id.share_icon);
			holder.label = (TextView) ofpView.findViewById(R.id.share_label);

			ofpView.setTag(holder);
		} else {

			holder = (ShareViewHolder) ofpView.getTag();
		}

		// Items are kept in a raw list and cast to ShareItem here; iconRes is unboxed, so each
		// item needs a non-null icon.
		holder.icon.setImageResource((Integer) ((ShareItem) items.get(index)).iconRes);
		holder.label.setText(((ShareItem) items.get(index)).label);

		return ofpView;
	}

}

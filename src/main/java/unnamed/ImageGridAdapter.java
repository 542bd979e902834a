/*
 * Feeds the image viewer's action grid. Each item is an ActionItem whose type picks the cell's
 * icon, label and click action: type 100 opens the main screen and type 105 saves the current
 * image. Cells are reused through a GridItemViewHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.ImageViewerActivity;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

/**
 * 图片九宫格类
 */
public final class ImageGridAdapter extends BaseAdapter {
	
	/**
	 * Used by OpenMainClickListener to start the main activity.
	 */
	Context context;
    private LayoutInflater inflater;
    private ArrayList items = null;
    final ImageViewerActivity activity;
    
    public ImageGridAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
    	this.activity = activity;
    	this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		View v = convertView;
		GridItemViewHolder holder = null;
		
		//如果convertView为空或不能复用，则新建
		if (v == null || v.getTag() == null
				|| !(v.getTag() instanceof GridItemViewHolder)) {
			// Reached when no view is given or its tag is not a holder, so a fresh cell is built
			// and its holder filled.
			holder = new GridItemViewHolder(this);
			// Inflated with a null parent, so the layout's own root layout parameters are not
			// applied.
			v = this.inflater.inflate(R.layout.app_item, null);
			holder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
			holder.label = (TextView) v.findViewById(R.id.labelkey);
			v.setTag(holder);
		} else {
			//有可用的resultItem的情况
			holder = (GridItemViewHolder) v.getTag();
		}

		ActionItem i = (ActionItem) items.get(position);
		// Any other type leaves the icon, label and listener as they are, either from the new
		// inflate or from the recycled cell.
		switch (i.type) {
		
		//进入主界面图标
		case 100:
			holder.thumbnail.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.icon_main));
			holder.label.setText(activity.getResources().getString(
					R.string.buscity_name));
			v.setOnClickListener(new OpenMainClickListener(this));
			break;
		
		//保存到手机图标
		case 105:
			holder.thumbnail.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.icon_dl));
			holder.label.setText(activity.getResources().getString(
					R.string.action_img_dl));
			v.setOnClickListener(new DownloadClickListener(this));
			break;
		}
		return v;
	}
}

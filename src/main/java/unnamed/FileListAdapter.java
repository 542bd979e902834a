package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.FileListActivity;
import cn.ralrotra.client2177676.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 文件列表的适配器
 */
public final class FileListAdapter extends BaseAdapter {

	private LayoutInflater inflater;//布局管理器
	private int itemLayoutId;//当前项id
	private ArrayList items;//项集合
	final FileListActivity activity;//activity

	/**
	 * 自定义适配器构造函数
	 * @param activity activity
	 * @param context 上下文
	 * @param items 项的集合
	 */
	public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.itemLayoutId = R.layout.file_row;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		View view = convertView;
		if (view == null) {
			//实例化View空间
			view = inflater.inflate(itemLayoutId, parent, false);
		}
		String path = (String) items.get(position);
		if (path != null) {
			//调整颜色
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.bg_sch_child_1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.bg_base));
			}
			view.setOnTouchListener(new FileRowTouchListener(this, position));
			// 初始化绑定文件名称
			TextView nameView = (TextView) view.findViewById(R.id.text1);
			nameView.setVisibility(View.VISIBLE);
			//非首项（首项为返回上级）
			if (position > 0) {
				File file = new File((String) FileListActivity.getFileList(activity).get(position));
				//是目录
				if (file.isDirectory() == true) {
					((ImageView) view.findViewById(R.id.img1))
							.setImageDrawable(view.getResources().getDrawable(
									R.drawable.icon_file_folder));
					view.findViewById(R.id.text2).setVisibility(View.GONE);
				} else {
					((ImageView) view.findViewById(R.id.img1))
							.setImageDrawable(view.getResources().getDrawable(
									R.drawable.icon_file_doc));
					//设置文件描述信息
					TextView infoView = (TextView) view.findViewById(R.id.text2);
					Date date = new Date(file.lastModified());
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					String dateInfo = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", calendar.get(Calendar.YEAR),
							calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
							calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
					long size = file.length();
					String sizeStr = "";
					if (size < 1024) {
						sizeStr = String.format("%d字节", size);
					} else if (size >= 1024 && size < 1024 * 1024) {
						sizeStr = String.format("%dKB", size / 1024);
					} else if (size >= 1024 * 1024) {
						sizeStr = String.format("%dMB", size / 1024 / 1024);
					}
					infoView.setText(dateInfo + "    " + sizeStr);
					infoView.setVisibility(View.VISIBLE);
				}
				//设置文件名称
				nameView.setText(file.getName());
			} else {
				//首项
				((ImageView) view.findViewById(R.id.img1)).setImageDrawable(view
						.getResources().getDrawable(
								R.drawable.icon_file_attachment));
				nameView.setText(R.string.goroot);
				view.findViewById(R.id.text2).setVisibility(View.GONE);
			}
			nameView.setMinLines(2);
			view.findViewById(R.id.button1).setVisibility(View.GONE);
			view.setOnClickListener(new FileRowClickListener(this, position));
		}
		return view;
	}
}

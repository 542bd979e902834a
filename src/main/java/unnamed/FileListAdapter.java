/*
 * Supplies the rows of the file browser list. Each item is a path string, where row 0 is the go-up
 * entry and every other row shows a folder, or a file with its modification time and size. Rows
 * get alternating backgrounds, a touch listener that restores the same colour, and a click
 * listener that navigates or opens the file. File details are read from the activity's file list
 * rather than from items, so both must hold the same paths in the same order.
 */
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
	/**
	 * Raw list of path strings, where the position in the list is both the row position and the
	 * item id.
	 */
	private ArrayList items;//项集合
	final FileListActivity activity;//activity

	/**
	 * 自定义适配器构造函数
	 * @param a activity
	 * @param context 上下文
	 * @param items 项的集合
	 */
	public FileListAdapter(FileListActivity a, Context context, ArrayList items) {
		this.activity = a;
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
		View v = convertView;
		// A recycled row is reused when one is given. Inflating with attachToRoot false leaves
		// adding the row to the list view.
		if (v == null) {
			//实例化View空间
			v = inflater.inflate(itemLayoutId, parent, false);
		}
		String result = (String) items.get(position);
		// A null entry returns the row without binding anything to it.
		if (result != null) {
			//调整颜色
			if (position % 2 == 1) {
				// Odd positions get the alternate colour and even positions the base colour.
				// FileRowTouchListener applies the same parity rule to restore the colour after a
				// press.
				v.setBackgroundColor(v.getResources().getColor(
						R.color.bg_sch_child_1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.bg_base));
			}
			v.setOnTouchListener(new FileRowTouchListener(this, position));
			// 初始化绑定文件名称
			TextView tv_item = (TextView) v.findViewById(R.id.text1);
			tv_item.setVisibility(View.VISIBLE);
			//非首项（首项为返回上级）
			if (position > 0) {
				File cf = new File((String) FileListActivity.getFileList(activity).get(position));
				//是目录
				if (cf.isDirectory() == true) {
					((ImageView) v.findViewById(R.id.img1))
							.setImageDrawable(v.getResources().getDrawable(
									R.drawable.icon_file_folder));
					// Folders hide the detail line, which is only filled in for files.
					v.findViewById(R.id.text2).setVisibility(View.GONE);
				} else {
					((ImageView) v.findViewById(R.id.img1))
							.setImageDrawable(v.getResources().getDrawable(
									R.drawable.icon_file_doc));
					//设置文件描述信息
					TextView tv_info = (TextView) v.findViewById(R.id.text2);
					Date d = new Date(cf.lastModified());
					Calendar c = Calendar.getInstance();
					c.setTime(d);
					// Calendar months are zero-based, hence the +1. The year is padded to four
					// digits and the other fields to two, giving year-month-day hour:minute.
					String dateInfo = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", c.get(Calendar.YEAR),
							c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE),
							c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
					long size = cf.length();
					String sizeStr = "";
					// Sizes are shown in whole units, truncated. For example, 500 bytes shows in
					// bytes, 1536 bytes as 1KB, and 3,500,000 bytes as 3MB (3,500,000/1024 = 3417,
					// then /1024 = 3).
					if (size < 1024) {
						sizeStr = String.format("%d字节", size);
					} else if (size >= 1024 && size < 1024 * 1024) {
						sizeStr = String.format("%dKB", size / 1024);
					} else if (size >= 1024 * 1024) {
						sizeStr = String.format("%dMB", size / 1024 / 1024);
					}
					tv_info.setText(dateInfo + "    " + sizeStr);
					tv_info.setVisibility(View.VISIBLE);
				}
				//设置文件名称
				tv_item.setText(cf.getName());
			} else {
				//首项
				((ImageView) v.findViewById(R.id.img1)).setImageDrawable(v
						.getResources().getDrawable(
								R.drawable.icon_file_attachment));
				// Row 0 always shows the go-up icon and label, whatever path it holds. Clicking it
				// opens the parent of that path.
				tv_item.setText(R.string.goroot);
				v.findViewById(R.id.text2).setVisibility(View.GONE);
			}
			tv_item.setMinLines(2);
			v.findViewById(R.id.button1).setVisibility(View.GONE);
			v.setOnClickListener(new FileRowClickListener(this, position));
		}
		return v;
	}
}

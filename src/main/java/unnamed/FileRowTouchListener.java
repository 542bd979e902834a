/*
 * Gives a file row pressed feedback. Touch-down sets the tap colour, and any later action other
 * than a move restores the row's alternating colour by position parity. Returning false leaves the
 * event to the click listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.R;

/**
 * 文件列表项的事件监听器
 */
final class FileRowTouchListener implements View.OnTouchListener {
	private int position;

	FileRowTouchListener(FileListAdapter adapter, int position) {
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			//如果是点下则设置点击色
			v.setBackgroundColor(v.getResources().getColor(
					R.color.bg_list_item_tap));
		} else if (e.getAction() != MotionEvent.ACTION_MOVE) {
			if (position % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.bg_sch_child_1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.bg_base));
			}
		}
		return false;
	}
}

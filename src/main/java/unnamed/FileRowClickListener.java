/*
 * Click handler for one file-list row, bound to that row's position. Row 0 moves to the parent of
 * the path it holds, and a folder row lists that folder's contents. A file row asks for
 * confirmation before the file is opened through OpenFileDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2177676.FileListActivity;
import cn.ralrotra.client2177676.R;

import java.io.File;

/**
 * 文件列表的各项单击事件监听器
 */
final class FileRowClickListener implements View.OnClickListener {
	final FileListAdapter adapter;
	private int position;

	FileRowClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		int p = position;
		// A position beyond the current file list, for example from an older and longer listing,
		// makes the click do nothing.
		if (FileListActivity.getFileList(adapter.activity).size() > position) {
			//第一项时
			if (position == 0) {
				//设定路径
				File cf = new File(
						(String) FileListActivity.getFileList(adapter.activity).get(
								p));
				//找到父目录
				if (cf.getParent() != null) {
					// At the filesystem root getParent returns null, so the go-up row does nothing
					// there.
					FileListActivity.showFiles(adapter.activity, cf.getParent(), cf
							.getParentFile().listFiles());
				}
			} else {
				//位置不等于0时
				File cf = new File(
						(String) FileListActivity.getFileList(adapter.activity).get(
								p));
				if (cf.isDirectory()) {
					//进入目录
					FileListActivity.showFiles(adapter.activity, cf.getAbsolutePath(), cf
							.listFiles());
				} else {
					//文件路径
					String absolutePath = (String) FileListActivity.getFileList(adapter.activity).get(
							p);
					new AlertDialog.Builder(v.getContext()).setIcon(R.drawable.alert_confirm)
							.setTitle(R.string.alerttitle).setMessage(R.string.sure_open_file)
							.setPositiveButton(R.string.ok, new OpenFileDialogListener(this, absolutePath))
							.setNegativeButton	(R.string.cancel, new NoOpDialogListener(this)).show();

				}
			}
		}
	}
}

/*
 * OK button of the open-file dialog. It returns RESULT_OK with the chosen file's absolute path
 * carried in the intent's action field, then finishes the file browser.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 打开文件对话框内 点击确定时触发的事件监听器
 */
final class OpenFileDialogListener implements
		DialogInterface.OnClickListener {
	private String path;//文件路径
	private FileRowClickListener owner;//事件监听器

	OpenFileDialogListener(FileRowClickListener owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//调用setResult方法，通知并返回主页面
		owner.adapter.activity.setResult(Activity.RESULT_OK,
				new Intent().setAction(path));
		owner.adapter.activity.finish();
	}
}

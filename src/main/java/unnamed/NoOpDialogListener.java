/*
 * Cancel button of the open-file dialog, where dismissing the dialog is all that happens.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 打开文件对话框内点击取消时的事件监听器
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {

	NoOpDialogListener(FileRowClickListener adapter) {
	}

//取消时的
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}

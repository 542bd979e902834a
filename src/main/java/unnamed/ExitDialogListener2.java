/*
 * OK button of the exit dialog: it marks the HTML-mode activity's result as OK, has the
 * application release its resources, and then ends the whole process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.MyApplication;

//对话框监听器
final class ExitDialogListener2 implements DialogInterface.OnClickListener {
	
	private BackClickListener owner;//当前事件监听器

	ExitDialogListener2(BackClickListener owner) {
			this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		owner.activity.setResult(Activity.RESULT_OK);
	    MyApplication.instance.releaseAll();
		System.exit(0);
	}
}

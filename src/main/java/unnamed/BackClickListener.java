/*
 * Handles the Back button of the HTML-mode screen. While the web view has history it steps back
 * one page. Only on the first page does it ask whether to leave, and the answer goes to the exit
 * or cancel dialog listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2177676.HtmlModeActivity;
import cn.ralrotra.client2177676.R;

public final class BackClickListener implements View.OnClickListener {
	final HtmlModeActivity activity;//当前activity	
	public BackClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
    //按下Back按钮
	@Override
	public final void onClick(View v) {
		
		//如果当前页面可以回退
		if (this.activity.webView.canGoBack()) {
			this.activity.webView.goBack();
		} else {
			//退出提示框
			new AlertDialog.Builder(activity)
			.setIcon(R.drawable.alert_confirm)
			.setTitle(R.string.alerttitle)
			.setMessage(R.string.confirm_exit_htmlmode)
			.setPositiveButton(R.string.ok, new ExitDialogListener2(this))
			.setNegativeButton(R.string.cancel, new CancelDialogListener(this))
			.show();
		}
	}
}

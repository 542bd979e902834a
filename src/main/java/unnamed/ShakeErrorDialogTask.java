/*
 * Shows an alert using the shake view's activity, with the fixed shake_error message and only a
 * close button. Any failure to build or show the alert is printed to the stack trace.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.CShakeView;
import cn.ralrotra.client2177676.R;

public final class ShakeErrorDialogTask implements Runnable {
	
	private CShakeView shakeView;
	
	public ShakeErrorDialogTask(CShakeView shakeView2) {
		this.shakeView = shakeView2;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(R.drawable.dialog_icon)
			.setTitle(R.string.dialog_title).setMessage(R.string.shake_error)
			.setNegativeButton(R.string.dialog_close, new ShakeDialogCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

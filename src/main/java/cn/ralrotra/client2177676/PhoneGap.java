package cn.ralrotra.client2177676;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;

import unnamed.ExitDialogListener;
import unnamed.PhoneGapCancelListener;

/**
 * The PhoneGap screen. Nothing in the code starts it or gives it content; what shows is its exit
 * prompt: the back key asks "are you sure to exit" (yes: result OK, the app is closed and the
 * process ends; no: result cancelled, the screen stays).
 */
public class PhoneGap extends Activity {

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon_alert)
					.setTitle(R.string.warning)
					.setMessage(R.string.are_you_sure_exit)
					.setPositiveButton(R.string.yes, new ExitDialogListener(this))
					.setNegativeButton(R.string.no, new PhoneGapCancelListener(this)).show();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}

package cn.ralrotra.client2177676;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.nd.analytics.NdAnalytics;

import unnamed.ExitDialogListener;
import unnamed.LogUtil;
import unnamed.PhoneGapCancelListener;

/**
 * The PhoneGap screen. Nothing in the code starts it or gives it content; what shows is its exit
 * prompt: the back key asks "are you sure to exit" (yes: result OK, the app is closed and the
 * process ends; no: result cancelled, the screen stays).
 */
public class PhoneGap extends Activity {

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is taken over; every other key keeps the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon_alert)
					.setTitle(R.string.warning)
					.setMessage(R.string.are_you_sure_exit)
					.setPositiveButton(R.string.yes, new ExitDialogListener(this))
					.setNegativeButton(R.string.no, new PhoneGapCancelListener(this)).show();
			// super is not called for back, so the key does not close the screen by itself. Only
			// the dialog's buttons decide.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Source "2" starts its session here. Source "1" uses the resume and pause pair only.
		if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.startSession(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.resumeSession(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.pauseSession(this);
		}
	}
}

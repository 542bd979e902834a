/*
 * Shows a dialog with the notified content's text. Open builds an ActionItem from the launch
 * extras and hands it to ActionLauncher, and Cancel only closes. Both buttons call finish, so the
 * activity ends with its dialog. Analytics follow the statistical_source string: "1" opens and
 * closes NdAnalytics sessions in onResume and onPause, and "2" starts a LogUtil session in
 * onCreate, then resumes and pauses it.
 */
package cn.ralrotra.client2177676;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LogUtil;

/**
 * What a new-content notification opens: the new content's text, and Open, which opens the
 * content (ZhuiType is its action type, ZhuiID its id).
 */
public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.startSession(this);
		}
		final Bundle extras = getIntent().getExtras();
		// The dialog is not cancelable, so Back and taps outside cannot dismiss it; the two
		// buttons are the only way out.
		new AlertDialog.Builder(this).setIcon(R.drawable.icon)
				.setTitle(getString(R.string.new_content) + getString(R.string.news) + getString(R.string.notice))
				.setMessage(extras.getString("NewContent"))
				.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ActionItem item = new ActionItem();
						// Bundle.getInt gives 0 when ZhuiType or ZhuiID is absent, so a missing
						// key becomes action type 0 or id 0.
						item.type = extras.getInt("ZhuiType");
						item.zid = extras.getInt("ZhuiID");
						item.title = extras.getString("NewContent");
						ActionLauncher.launchAction(AlarmAlert.this, item, null);
						finish();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setCancelable(false).show();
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

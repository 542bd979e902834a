/*
 * Starts a share for the tapped option. It checks the required app for types 1 and 2, shows a
 * cancelable spinner dialog stored on the activity, then runs ShareTask on a new thread with the
 * tapped index.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2177676.MyApplication;
import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity _activity) 
	{
		activity = _activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {

		if (((ShareItem) ShareActivity.getShareItems(activity).get(index)).shareType == 1
				|| ((ShareItem) ShareActivity.getShareItems(activity).get(index)).shareType == 2) {
			
			// The install check is skipped when MyApplication.wxApi is null, so sharing then goes
			// ahead.
			if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled() ) {
				ShareActivity.showMessage(activity, activity, activity.getString(R.string.weixin_install));
				return;
			}
		}

		// A new dialog replaces any earlier one; ShareTask dismisses whichever one is stored when
		// it finishes.
		ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
		ShareActivity.getProgressDialog(activity).setCancelable(true);
		ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);

		ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.sharing));
		ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		ShareActivity.getProgressDialog(activity).show();

		Thread t = new Thread(new ShareTask(this, index));
		t.start();

	}
}

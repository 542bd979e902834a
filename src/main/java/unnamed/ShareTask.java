/*
 * Sends a share request for one option and acts on the reply. A sharing flag on the activity,
 * checked and set under a lock, stops overlapping runs. On success it opens BaseActivity with the
 * result and closes the share screen. On failure or error it dismisses the dialog, clears the flag
 * and posts a message runnable to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {

	final ShareItemClickListener parent;
	private int position;

	ShareTask(ShareItemClickListener _parent, int _index) 
	{
		parent = _parent;
		position = _index;
	}

	@Override
	public void run() {
		try {

			// Check and set happen in one block locked on the activity, so two tasks cannot both
			// pass the check.
			synchronized (parent.activity) {
				if (ShareActivity.isSharing(parent.activity)) {
					return;
				}

				ShareActivity.setSharing(parent.activity, true);
			}
			Context mContext = parent.activity.getBaseContext();
			ShareActivity activity = parent.activity;
			String aii = ShareActivity.getActionItem(activity).serialize();
			String title = ShareActivity.getShareTitle(activity);
			int sharetype = ((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType;
			String imgurl = ShareActivity.getImageUrl(activity);
			String des = ShareActivity.getDescription(activity);

			// All text values are URL-encoded into the query string, followed by LoginSession's
			// common parameters.
			String url = LoginSession.getBaseUrl(mContext, "") + "/content/share2aiidnew." + LoginSession.pageExtension + "?"
					+ "ActionItem=" + URLEncoder.encode(aii) + "&title=" + URLEncoder.encode(title) + "&sharetype="
					+ sharetype + "&imgurl=" + URLEncoder.encode(imgurl) + "&description=" + URLEncoder.encode(des)
					+ LoginSession.getCommonParams(mContext);

			String content = HttpClient.fetch(mContext, url, 0, true, false);
			ApiFormList result = new ApiFormList(content);

			ShareActivity.setShareResult(activity, result);

			if (ShareActivity.getShareResult(parent.activity).apiResult.success) {

				// The new screen gets an ActionItem of type 3, the full result and the share type
				// of the tapped option.
				Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
				ActionItem ai = new ActionItem();

				ai.type = 3;

				intent.putExtra("ActionItem", ai);
				intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(parent.activity));
				intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(parent.activity).get(position)).shareType);

				parent.activity.startActivity(intent);
				ShareActivity.getProgressDialog(parent.activity).dismiss();
				parent.activity.finish();
			} else {

				ShareActivity.getProgressDialog(parent.activity).dismiss();
				// The flag is cleared only on failure; on success the screen is finished instead.
				ShareActivity.setSharing(parent.activity, false);
				ShareActivity.getHandler(parent.activity).post(new ShareSuccessRunnable(this));
			}
		} catch (Exception e) {
			ShareActivity.getProgressDialog(parent.activity).dismiss();
			ShareActivity.setSharing(parent.activity, false);
			ShareActivity.getHandler(parent.activity).post(new ShareErrorRunnable(this, e));
			e.printStackTrace();
		}
	}
}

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

			synchronized (parent.activity) {
				if (ShareActivity.isSharing(parent.activity)) {
					return;
				}

				ShareActivity.setSharing(parent.activity, true);
			}
			Context context = parent.activity.getBaseContext();
			ShareActivity activity = parent.activity;
			String serializedItem = ShareActivity.getActionItem(activity).serialize();
			String title = ShareActivity.getShareTitle(activity);
			int shareType = ShareActivity.getShareItems(activity).get(position).shareType;
			String imageUrl = ShareActivity.getImageUrl(activity);
			String description = ShareActivity.getDescription(activity);

			String url = LoginSession.getBaseUrl(context, "") + "/content/share2aiidnew." + LoginSession.pageExtension + "?"
					+ "ActionItem=" + URLEncoder.encode(serializedItem) + "&title=" + URLEncoder.encode(title) + "&sharetype="
					+ shareType + "&imgurl=" + URLEncoder.encode(imageUrl) + "&description=" + URLEncoder.encode(description)
					+ LoginSession.getCommonParams(context);

			String content = HttpClient.fetch(context, url, 0, true, false);
			ApiFormList result = new ApiFormList(content);

			ShareActivity.setShareResult(activity, result);

			if (ShareActivity.getShareResult(parent.activity).apiResult.success) {

				Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
				ActionItem action = new ActionItem();

				action.type = 3;

				intent.putExtra("ActionItem", action);
				intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(parent.activity));
				intent.putExtra("ShareType", ShareActivity.getShareItems(parent.activity).get(position).shareType);

				parent.activity.startActivity(intent);
				ShareActivity.getProgressDialog(parent.activity).dismiss();
				parent.activity.finish();
			} else {

				ShareActivity.getProgressDialog(parent.activity).dismiss();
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

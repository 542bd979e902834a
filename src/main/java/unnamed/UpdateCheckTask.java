/*
 * Checks the server for an update off the UI thread. It then posts one of three runnables to the
 * activity's handler: update available, failed, or error.
 */
package unnamed;

import cn.ralrotra.client2177676.R;

final class UpdateCheckTask implements Runnable {
	
	final UpdateClickListener listener;
	
	UpdateCheckTask(final UpdateClickListener _listener) {
		listener = _listener;
	}
	
	@Override
	public void run() {
		try {
			String url = LoginSession.getBaseUrl(listener.parentAdapter.activity, "") + "/utility/Update." + LoginSession.pageExtension + "?" + LoginSession.getCommonParams(listener.parentAdapter.activity); 
			String content = HttpClient.fetch(listener.parentAdapter.activity, url, 0, true, true);
			UpdateResponse response= new UpdateResponse(content);
			if (response.status.success)
			{
				// The message has three lines: app name, new version and update time, each after
				// its label string.
				final String message=listener.parentAdapter.activity.getString(R.string.action_item_title)+"："+listener.parentAdapter.activity.getString(R.string.app_name)+"\n"+listener.parentAdapter.activity.getString(R.string.updateversion)+"："+response.version+"\n"+listener.parentAdapter.activity.getString(R.string.updatetime)+"："+response.updateTime;
				final String downloadurl=response.downloadUrl;
				listener.parentAdapter.activity.handler.post(new UpdateAvailableRunnable(this, message, downloadurl));
			}
			else
			{				
				listener.parentAdapter.activity.handler.post(new UpdateFailedRunnable(this, response));
			}
		} catch (Exception e) {
			// Any exception from the fetch or parsing is handed to UpdateErrorRunnable.
			listener.parentAdapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}

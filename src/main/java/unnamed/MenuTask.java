package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2177676.BaseActivity;

/**
 * The menu bar's "tasks" entry: fetches the screen's action result at url and offers its items
 * (several: the chooser, one: run it, none: the result's message).
 */
public final class MenuTask extends AsyncTask<Object, Object, ActionResult>
{
	private BaseActivity activity;
	private String url;
	private String error;

	public MenuTask(BaseActivity activity, String url)
	{
		this.activity=activity;
		this.url=url;
	}

	@Override
	protected final ActionResult doInBackground(Object... params)
	{
		try
		{
			return new ActionResult(HttpClient.get(activity, url, 0, false, false));
		}
		catch(Exception e)
		{
			// The message is kept for onPostExecute, which toasts it when the result is null. It
			// may be null for an exception without a message.
			error=e.getMessage();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(ActionResult result)
	{
		if(result==null)
		{
			ActionLauncher.postToast(activity, error, null);
		}
		else if(result.items.size()>1)
		{
			// Several items go to the chooser, and a single item runs directly without asking.
			ActionLauncher.showActionChooser(activity, result.items, null);
		}
		else if(result.items.size()==1)
		{
			ActionLauncher.launchAction(activity, result.items.get(0), null);
		}
		else
		{
			ActionLauncher.postToast(activity, result.status.message, result.status);
		}
	}
}

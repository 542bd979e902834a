/*
 * Drives the activity's progress indicator in steps of a fixed size. The background work splits a
 * total into pages and publishes one update per page. Each update adds a full step, or the smaller
 * remainder on the last page. The indicator is shown before the task starts and hidden when it
 * ends.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2177676.BaseActivity;

public final class ProgressTask extends AsyncTask
{
	private BaseActivity activity=null;
	
	public ProgressTask(BaseActivity activity)
	{
		this.activity=activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Integer[] pi=(Integer[])params;
		int total=pi[0];
		int every=pi[1];
		// The page count rounds up, and every must be non-zero, e.g. total 25 and every 10 give 3
		// pages.
		int pages=total/Math.abs(every);
		if(total%Math.abs(every)!=0)
		{
			pages++;
		}
		for(int temp=0;temp<pages;temp++)
		{
			publishProgress(new Integer[]{pi[0],pi[1],temp+1});
		}
		return null;
	}
	@Override
	protected final void onPostExecute(Object result1) {
		BaseActivity.setProgressShown(activity,false);
		super.onPostExecute((Void)result1);
	}
	@Override
	protected final void onProgressUpdate(Object[] progresses1) {
		Integer[] progresses=(Integer[])progresses1;
		// With total 25 and every 10, pages 1 and 2 add 10 each. On page 3, totalLeft is -5, so
		// 10-5=5 is added, for a sum of 25.
		int totalDone=progresses[2]*Math.abs(progresses[1]);
		int totalLeft=progresses[0]-totalDone;
		int progress=0;
		// A negative step yields the same sizes negated, so the progress counts down.
		if(progresses[1]<0)//倒着数
		{
			progress=totalLeft>0?progresses[1]:-(Math.abs(progresses[1])-Math.abs(totalLeft));
		}
		else//正着数
		{
			progress=totalLeft>0?progresses[1]:Math.abs(progresses[1])-Math.abs(totalLeft);

		}
		BaseActivity.incrementProgress(activity,progress);
	}
	@Override
	protected final void onPreExecute() {
		BaseActivity.setProgressShown(activity,true);
		// Runs in onPreExecute, so it sets the priority of the UI thread that called execute, not
		// the background thread.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}

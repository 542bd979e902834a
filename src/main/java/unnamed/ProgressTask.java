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
		Integer[] counts=(Integer[])params;
		int total=counts[0];
		int every=counts[1];
		int pages=total/Math.abs(every);
		if(total%Math.abs(every)!=0)
		{
			pages++;
		}
		for(int page=0;page<pages;page++)
		{
			publishProgress(new Integer[]{counts[0],counts[1],page+1});
		}
		return null;
	}
	@Override
	protected final void onPostExecute(Object result) {
		BaseActivity.setProgressShown(activity,false);
		super.onPostExecute((Void)result);
	}
	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] progresses=(Integer[])values;
		int totalDone=progresses[2]*Math.abs(progresses[1]);
		int totalLeft=progresses[0]-totalDone;
		int progress=0;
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
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}

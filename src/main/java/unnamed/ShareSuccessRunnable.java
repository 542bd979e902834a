/*
 * Posted by ShareTask when the stored share result is not a success, this shows that result's
 * message.
 */
package unnamed;

import cn.ralrotra.client2177676.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	
	private ShareTask task;
	
	ShareSuccessRunnable(ShareTask _task) 
	{
		task = _task;
	}
	
	@Override
	public void run() {
		ShareActivity.showMessage(task.parent.activity, task.parent.activity,
				ShareActivity.getShareResult(task.parent.activity).apiResult.message);
	}
}

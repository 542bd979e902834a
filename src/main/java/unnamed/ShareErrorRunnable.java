/*
 * Posted by ShareTask after an exception, this shows the exception's message through
 * ShareActivity.showMessage.
 */
package unnamed;

import cn.ralrotra.client2177676.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareTask task;
	private Exception error;
	
	ShareErrorRunnable(ShareTask _task, Exception _error) 
	{
		task = _task;
		error = _error;
	}
	
	@Override
	public void run() {
		ShareActivity.showMessage(task.parent.activity, task.parent.activity, error.getMessage());
	}
}

/*
 * Posted to the username screen's handler to show a failed change's exception message as a long
 * toast.
 */
package unnamed;

import android.widget.Toast;

final  class ShowUsernameErrorRunnable implements Runnable {
	private UsernameChangeTask task;
	private Exception exception;
	ShowUsernameErrorRunnable(UsernameChangeTask task, Exception exception)
	{
		this.task=task;
		this.exception=exception;
	}
	@Override
	public final  void run() {
		Toast.makeText(task.listener.owner.activity,exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}

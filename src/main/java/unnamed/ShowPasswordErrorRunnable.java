/*
 * Posted to the password screen's handler to show a failed change's exception message as a long
 * toast.
 */
package unnamed;

import android.widget.Toast;

final  class ShowPasswordErrorRunnable implements Runnable {
	private PasswordChangeRunnable task;
	private Exception exception;
	ShowPasswordErrorRunnable(PasswordChangeRunnable task, Exception exception)
	{
		this.task=task;
		this.exception=exception;
	}
	@Override
	public final  void run() {
		Toast.makeText(task.listener.owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}

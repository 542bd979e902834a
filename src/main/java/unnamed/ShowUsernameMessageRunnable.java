/*
 * Posted to the username screen's handler to show the server's reply to a change attempt as a long
 * toast.
 */
package unnamed;

import android.widget.Toast;

final  class ShowUsernameMessageRunnable implements Runnable {
	private UsernameChangeTask task;
	private String message;
	ShowUsernameMessageRunnable(UsernameChangeTask task, String message)
	{
		this.task=task;
		this.message=message;
	}
	@Override
	public final  void run() {
		Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}

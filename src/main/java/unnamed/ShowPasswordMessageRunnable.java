/*
 * Posted to the password screen's handler to show the server's reply to a change attempt as a long
 * toast.
 */
package unnamed;

import android.widget.Toast;

final  class ShowPasswordMessageRunnable implements Runnable {
	private PasswordChangeRunnable task;
	private String message;
	ShowPasswordMessageRunnable(PasswordChangeRunnable task, String message)
	{
		this.task=task;
		this.message=message;
	}
	@Override
	public final  void run() {
		Toast.makeText(task.listener.owner.activity,message, Toast.LENGTH_LONG).show();
	}
}

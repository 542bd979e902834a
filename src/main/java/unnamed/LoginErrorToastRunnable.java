/*
 * Posted to the login activity's handler to show, as a long toast, the message of an exception
 * thrown during login.
 */
package unnamed;

import android.widget.Toast;

// 登陆出错
final class LoginErrorToastRunnable implements Runnable {

	private LoginRunnable task;//当前登录任务
	private Exception error;//异常

	//构造函数获得任务和异常
	LoginErrorToastRunnable(LoginRunnable task, Exception e) {
		this.task = task;
		error = e;
	}
	
	@Override
	public final void run() {
		Toast.makeText(task.owner.owner.activity, error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}

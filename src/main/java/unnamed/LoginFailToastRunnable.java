/*
 * Posted to the login activity's handler when the server rejects a login. It shows the status
 * message of the returned ApiResult as a long toast.
 */
package unnamed;

import android.widget.Toast;

/**
 * 登录失败提示信息类
 */
final class LoginFailToastRunnable implements Runnable {

	private LoginRunnable task;//当前登录任务
	private ApiResult response;//返回结果
	
	//构造函数获得当前任务和登录结果
	LoginFailToastRunnable(LoginRunnable task, ApiResult result) {
		this.task = task;
		response = result;

	}

	@Override
	public final void run() { //提示
		Toast.makeText(task.owner.owner.activity, response.status.message,
				Toast.LENGTH_LONG).show();
	}
}

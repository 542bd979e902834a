/*
 * Performs a login off the UI thread. It posts the username and password to the user-login page
 * and parses the UTF-8 reply as an ApiResult. On success it saves the login string and username,
 * then closes the login screen with RESULT_OK. A rejected login and any exception are each
 * reported by posting a toast runnable to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import cn.ralrotra.client2177676.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginClickListener2 owner;
	private String username, password;

	LoginRunnable(LoginClickListener2 owner, String username, String password) {
		this.owner = owner;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		String response = "";
		try {
			LoginActivity loginActivity = owner.owner.activity;
			String username = this.username;
			String password = this.password;
			String location = "";
			String url = LoginSession.getBaseUrl(
					loginActivity, location)
					+ "/passport/UserLogin."
					+ LoginSession.pageExtension;
			// Both credentials are URL-encoded as form values, and the common session parameters
			// are appended after them.
			String form = "u="
					+ URLEncoder.encode(username)
					+ "&p="
					+ URLEncoder
							.encode(password)
					+ LoginSession.getCommonParams(loginActivity);
			//网络请求
			response = new String(HttpClient.post(loginActivity, url, form, null), "UTF-8");
			ApiResult result = new ApiResult(response);
			if (result.status.success == true) {
				// 登录成功
				LoginSession.loginString = result.loginString;
				// The login string is kept both in the LoginSession field and in the "login"
				// preferences. The password key is written as an empty string.
				SharedPreferences login = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = login.edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", this.username);
				editor.putString("password", "");//密码为空
				editor.commit();
				owner.owner.activity.setResult(Activity.RESULT_OK);
				//结束
				owner.owner.activity.finish();
			} else {
				//登录失败
				Handler handler = LoginActivity.getHandler(owner.owner.activity);
				//提示失败信息
				handler.post(new LoginFailToastRunnable(this, result));
			}
		} catch (Exception e) {
			//处理异常
			Handler handler = LoginActivity.getHandler(owner.owner.activity);
			// Toasts are posted to the activity's handler because this code runs on a worker
			// thread, and the rejected-login branch does the same.
			handler.post(new LoginErrorToastRunnable(this, e));
		}
	}
}

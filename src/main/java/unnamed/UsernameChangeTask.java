/*
 * Runs on the background thread started by UsernameSubmitListener. It posts the password and the
 * new username, plus the common session parameters, to the username-edit endpoint, then shows the
 * server's message through the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2177676.ChangeUsernameActivity;

import java.net.URLEncoder;

final  class UsernameChangeTask implements Runnable {
	final UsernameSubmitListener listener;
	UsernameChangeTask(UsernameSubmitListener listener) {
		this.listener = listener;
	}
	@Override
	public final  void run() {
		try {
			String password = listener.passwordField.getText().toString();
			String newUsername = listener.newUsernameField.getText().toString();
			ChangeUsernameActivity activity=listener.owner.activity;
			String url = LoginSession.getBaseUrl(activity,"") + "/passport/UserNameEdit." + LoginSession.pageExtension;
			// Both values are URL-encoded, so characters such as "&" in them cannot split the
			// form.
			String form = "PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newUsername) + LoginSession.getCommonParams(activity);
			byte[] response = HttpClient.post(activity, url, form, null);
			ApiResult checkResult=new ApiResult(response);
			String message=checkResult.status.message;
			// The reply message is shown whether or not the change succeeded.
			ChangeUsernameActivity.getHandler(listener.owner.activity).post(new ShowUsernameMessageRunnable(this,message));

			if(checkResult.status.success)
			{
				// On success, the returned login string replaces the in-memory session value first
				// and is then persisted. This keeps the in-memory session and the stored login in
				// step before the screen closes.
				LoginSession.loginString=checkResult.loginString;
				//立即写入本地客户端设置
				SharedPreferences settings=listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor=settings.edit();
				editor.putString("loginstr",checkResult.loginString);
				// The new name is saved alongside the login string; the saved password entry is
				// not touched.
				editor.putString("username",newUsername);//保持用户名同步
				editor.commit();//提交
				listener.owner.activity.finish();
			}
		}catch(Exception e) {
			// Any failure, including network or parsing errors, is shown as a toast of the
			// exception's message.
			ChangeUsernameActivity.getHandler(listener.owner.activity).post(new ShowUsernameErrorRunnable(this,e));
		}
	}
}

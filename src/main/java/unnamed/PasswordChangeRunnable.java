/*
 * Runs on the background thread started by PasswordSubmitListener. It posts the old and new
 * passwords, plus the common session parameters, to the password-edit endpoint. It shows the
 * server's message through the activity's handler, and on success clears the saved password and
 * closes the screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2177676.ChangePasswordActivity;

import java.net.URLEncoder;

final  class PasswordChangeRunnable implements Runnable {
	final PasswordSubmitListener listener;

	PasswordChangeRunnable(PasswordSubmitListener listener) {
		this.listener = listener;
	}
	@Override
	public final  void run() {
		try {
			String oldPassword = listener.oldPasswordField.getText().toString();
			String newPassword = listener.newPasswordField.getText().toString();
			ChangePasswordActivity activity=listener.owner.activity;
			String url = LoginSession.getBaseUrl(activity,"") + "/passport/UserPswEdit." + LoginSession.pageExtension;
			// Both passwords are URL-encoded, e.g. "a&b" is sent as "a%26b", so they cannot split
			// the form.
			String form = "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + LoginSession.getCommonParams(activity);
			byte[] response = HttpClient.post(activity, url, form, null);
			ApiResponse apiResponse=new ApiResponse(response);
			String message=apiResponse.status.message;
			// The message is shown whether or not the change succeeded. It is posted to the
			// handler rather than shown from this background thread.
			ChangePasswordActivity.getHandler(listener.owner.activity).post(new ShowPasswordMessageRunnable(this,message));

			if(apiResponse.status.success)
			{
				// Only the saved password entry is blanked; the other login entries are left as
				// they were.
				SharedPreferences settings=listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor=settings.edit();
				editor.putString("password","");
				editor.commit();
				listener.owner.activity.finish();
			}
		}catch(Exception e) {
			// Any failure, including network or parsing errors, is shown as a toast of the
			// exception's message.
			ChangePasswordActivity.getHandler(listener.owner.activity).post(new ShowPasswordErrorRunnable(this,e));
		}
	}
}

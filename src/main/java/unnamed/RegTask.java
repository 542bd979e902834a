/*
 * Posts the registration form to the server on a background thread. On a successful reply it
 * stores the returned login string in LoginSession and in the login preferences, then closes the
 * registration screen with RESULT_OK. Any exception is shown as a toast on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client2177676.RegActivity;

import java.net.URLEncoder;

final class RegTask implements Runnable {

	private RegClickListener listener;
	private String username;
	private String password;
	private String phone;
	private String email;

	RegTask(RegClickListener _listener, String _username, String _password, String _phone, String _email) 
	{
		listener = _listener;

		username = _username;
		password = _password;
		phone = _phone;
		email = _email;
	}

	@Override
	public void run() {
		try {
			RegActivity activity = listener.parentView.activity;
			String uname = username;
			String pwd = password;
			String mail = email;
			String pone = phone;

			String url = LoginSession.getBaseUrl(activity, "") + "/passport/UserReg." + LoginSession.pageExtension;
			// Username and password are URL-encoded with the platform default charset, followed by
			// LoginSession's common parameters.
			String form = "UserName=" + URLEncoder.encode(uname) + "&PassWord=" + URLEncoder.encode(pwd) + LoginSession.getCommonParams(activity);

			// Phone and email are added only when non-empty, so the server never gets empty
			// UserPhone or UserEmail fields.
			if (pone != null && !pone.equals("")) {
				form += "&UserPhone=" + URLEncoder.encode(pone);
			}

			if (mail != null && !mail.equals("")) {
				form += "&UserEmail=" + URLEncoder.encode(mail);
			}

			String content = new String(HttpClient.post(activity, url, form, null), "UTF-8");
			ApiResult apiresult = new ApiResult(content);

			// A failed status leaves the screen open and shows nothing.
			if (apiresult.status.success) {

				LoginSession.loginString = apiresult.loginString;
				SharedPreferences setting = listener.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = setting.edit();
				editor.putString("loginstr", apiresult.loginString);
				editor.putString("username", username);
				// The password is saved as an empty string, so only the login string and username
				// persist.
				editor.putString("password", "");
				editor.commit();

				listener.parentView.activity.setResult(Activity.RESULT_OK);
				listener.parentView.activity.finish();
			}
		} catch (final Exception e) {
			e.printStackTrace();
			final RegActivity activity = listener.parentView.activity;
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}

/*
 * Submit handler of the login form. It reads and trims both fields and ignores the click when
 * either one is empty. Otherwise it runs LoginRunnable on a new thread, which keeps the network
 * request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2177676.LoginActivity;

/**
 * 登录事件监听器
 */
final class LoginClickListener2 implements View.OnClickListener {
	private EditText usernameField;
	private EditText passwordField;
	final LoginView owner;

	LoginClickListener2(LoginView owner, LoginActivity a, EditText usernameField, EditText passwordField) {
		this.owner = owner;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	@Override
	public final void onClick(View v) {
		String username = usernameField.getText().toString();
		String password = passwordField.getText().toString();
		username = username.trim();
		password = password.trim();
		if (username == null || password == null || username.equals("")
				|| password.equals("")) {//为空时不处理
			return;
		} else {
			Thread t = new Thread(new LoginRunnable(this, username, password));
			t.start();
		}
	}
}

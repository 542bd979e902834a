/*
 * Builds the login screen. It inflates the login layout into itself, wires the submit text to
 * LoginClickListener2 with the two input fields, and sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.LoginActivity;
import cn.ralrotra.client2177676.R;

/**
 * 登录界面视图类
 */
public final class LoginView extends RelativeLayout {

	/**
	 * The login listeners and runnables reach the activity through chains of owner fields, for
	 * toasts, preferences and finishing.
	 */
	final LoginActivity activity;//所属的activity
	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		this.inflate(context, R.layout.login, this);
		EditText username, password;
		username = (EditText) this.findViewById(R.id.username);
		password = (EditText) this.findViewById(R.id.password);
		TextView submit = (TextView) this.findViewById(R.id.submit);
		submit.setOnClickListener(new LoginClickListener2(this, activity, username,
				password));
		// set title
		activity.setHeader(getResources().getString(R.string.jsmode_name), null);
	}
}

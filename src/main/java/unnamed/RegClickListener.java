/*
 * Reads the registration form on submit. When username and password are both non-empty after
 * trimming, it runs RegTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2177676.RegActivity;

final class RegClickListener implements View.OnClickListener {

	final RegView parentView;
	private EditText username;
	private EditText password;
	private EditText phone;
	private EditText email;
	
	RegClickListener(RegView _parentView, RegActivity activity, EditText _username, EditText _password, EditText _phone, EditText _email) 
	{
		parentView = _parentView;
		username = _username;
		password = _password;
		phone = _phone;
		email = _email;
	}

	public final void onClick(View view) {
		String uname = username.getText().toString().trim();
		String pwd = password.getText().toString().trim();
		String pone = phone.getText().toString().trim();
		String mail = email.getText().toString().trim();
		
		// An empty username or password makes the click do nothing, with no message; phone and
		// email may be empty.
		if(uname == null || pwd == null || uname.equals("") || pwd.equals("")) {
			
		}else {
			Thread t = new Thread(new RegTask(this, uname, pwd, pone, mail));
			t.start();
		} 
	}
}

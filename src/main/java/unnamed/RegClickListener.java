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
		String usernameText = username.getText().toString().trim();
		String passwordText = password.getText().toString().trim();
		String phoneText = phone.getText().toString().trim();
		String emailText = email.getText().toString().trim();
		
		if(usernameText == null || passwordText == null || usernameText.equals("") || passwordText.equals("")) {
			
		}else {
			new Thread(new RegTask(this, usernameText, passwordText, phoneText, emailText)).start();
		} 
	}
}

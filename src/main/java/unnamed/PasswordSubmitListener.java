/*
 * Starts the password change on a new thread for each click. It keeps the view and both text
 * fields so the worker can read them, and repeated clicks start repeated requests.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2177676.ChangePasswordActivity;

final  class PasswordSubmitListener implements View.OnClickListener
{
	final ChangePasswordView owner;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	PasswordSubmitListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
	{
		this.owner=owner;
		this.oldPasswordField=oldPasswordField;
		this.newPasswordField=newPasswordField;
	}

	@Override
	public final  void onClick(View v){
		new Thread(new PasswordChangeRunnable(this)).start();
	}
}

/*
 * Starts the username change on a new thread for each click. It keeps the view and both text
 * fields so the worker can read them, and repeated clicks start repeated requests.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2177676.ChangeUsernameActivity;

final  class UsernameSubmitListener implements View.OnClickListener {
	final ChangeUsernameView owner;
	final EditText passwordField;
	final EditText newUsernameField;
	UsernameSubmitListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText passwordField, EditText newUsernameField)
	{
		this.owner=owner;
		this.passwordField=passwordField;
		this.newUsernameField=newUsernameField;
	}

	@Override
	public final  void onClick(View v){
		//提交用户名修改
		new Thread(new UsernameChangeTask(this)).start();
	}
}

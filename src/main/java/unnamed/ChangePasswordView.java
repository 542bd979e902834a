/*
 * Password-change screen that inflates its layout into itself and wires the submit text view to a
 * listener holding the old and new password fields. It then sets the activity header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.ChangePasswordActivity;
import cn.ralrotra.client2177676.R;

public final  class ChangePasswordView extends RelativeLayout
{
	final ChangePasswordActivity activity;

	public ChangePasswordView(ChangePasswordActivity activity,Context context)
	{
		super(context);
		this.activity=activity;

		inflate(context,R.layout.chpwd, this);
		EditText oldPwoField=(EditText)findViewById(R.id.oldpwo);
		EditText newPwoField=(EditText)findViewById(R.id.newpwo);
		TextView changePasswordView=(TextView)findViewById(R.id.ch);
		// The listener reads the fields only when clicked, so the text they hold at click time is
		// what gets submitted.
		changePasswordView.setOnClickListener(new PasswordSubmitListener(this,activity,oldPwoField,newPwoField));
		
		
		activity.setHeader(getResources().getString(R.string.password_change),null);
	}
}

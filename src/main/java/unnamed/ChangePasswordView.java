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
		EditText oldPasswordField=(EditText)findViewById(R.id.oldpwo);
		EditText newPasswordField=(EditText)findViewById(R.id.newpwo);
		TextView changeButton=(TextView)findViewById(R.id.ch);
		changeButton.setOnClickListener(new PasswordSubmitListener(this,activity,oldPasswordField,newPasswordField));
		
		
		activity.setHeader(getResources().getString(R.string.password_change),null);
	}
}

/*
 * Username-change screen that inflates its layout into itself and sets the activity header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.ChangeUsernameActivity;
import cn.ralrotra.client2177676.R;

public final  class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;
	public ChangeUsernameView(ChangeUsernameActivity activity,Context context) {
		super(context);
		this.activity=activity;

		this.inflate(context,R.layout.chname, this);
		EditText passwordField=(EditText)this.findViewById(R.id.oldname);
		EditText newUsernameField=(EditText)this.findViewById(R.id.newname);
		TextView changeUsernameButton=(TextView)this.findViewById(R.id.chname_button);
		// The field with id oldname is passed as the password, alongside the new name field. Their
		// text is read only when the button is clicked.
		changeUsernameButton.setOnClickListener(new UsernameSubmitListener(this, activity, passwordField, newUsernameField));
		
		
		activity.setHeader(getResources().getString(R.string.username_change),null);
	}
}

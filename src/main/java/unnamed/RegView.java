/*
 * Inflates the registration form, passes its four input fields to a RegClickListener on the submit
 * view, and sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.RegActivity;

public final class RegView extends RelativeLayout {

	final RegActivity activity;

	public RegView(RegActivity _activity, Context context) {
		super(context);
		activity = _activity;
		inflate(context, R.layout.reg, this);

		EditText username = (EditText) this.findViewById(R.id.reg_name);
		EditText password = (EditText) this.findViewById(R.id.reg_pswd);
		EditText phone = (EditText) this.findViewById(R.id.reg_phone);
		EditText email = (EditText) this.findViewById(R.id.reg_email);
		
		TextView submit = (TextView) this.findViewById(R.id.submit);
		// The listener holds the EditText views, not their text, so it reads whatever is typed at
		// click time.
		submit.setOnClickListener(new RegClickListener(this, activity, username, password, phone, email));
		activity.setHeader(getResources().getString(R.string.reg_logo), null);
	}
}

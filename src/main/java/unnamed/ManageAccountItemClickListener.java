/*
 * Turns a tap on one of the account options into the matching screen, always started from the
 * view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2177676.ChangePasswordActivity;
import cn.ralrotra.client2177676.ChangeUsernameActivity;
import cn.ralrotra.client2177676.LoginActivity;
import cn.ralrotra.client2177676.ManageAccountActivity;
import cn.ralrotra.client2177676.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {

	private ManageAccountView parentView;

	ManageAccountItemClickListener(ManageAccountView _parentView, final ManageAccountActivity activity) 
	{
		parentView = _parentView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		Intent intent = new Intent();
		// Positions 0 to 3 follow the order of the four labels built in ManageAccountView: change
		// username, password, switch account, profile.
		switch (i) {
		default:
			break;

		case 0:
			intent.setClass(parentView.activity, ChangeUsernameActivity.class);
			break;

		case 1:
			intent.setClass(parentView.activity, ChangePasswordActivity.class);
			break;

		case 2:
			intent.setClass(parentView.activity, LoginActivity.class);
			break;

		case 3:
			intent.setClass(parentView.activity, UserInfoActivity.class);
			break;
		}

		// Every target gets isExtends set to true; the extra is added after the switch so all
		// cases share it.
		intent.putExtra("isExtends", true);
		parentView.activity.startActivity(intent);
	}
}

package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client2177676.R;

/**
 * The account entry of the options list: a dialog with the account logged in, whose positive
 * button opens account management and whose negative button only closes it.
 */
final class OptionDialogs implements View.OnClickListener {
	final OptionListAdapter parent;

	OptionDialogs(final OptionListAdapter parent) {
		this.parent = parent;
	}

	public void onClick(View view) {
		// Read from the "login" preferences at each click, so the dialog shows the account current
		// then. The name is empty when none is stored.
		String username = parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.option_account)
				.setMessage(parent.activity.getString(R.string.username_label) + "：" + username)
				.setPositiveButton(R.string.db_title, new OpenAccountListener(this))
				.setNegativeButton(R.string.cancel, new PromptNoOpListener(this)).show();
	}
}

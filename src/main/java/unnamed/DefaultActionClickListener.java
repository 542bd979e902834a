package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * A CListView row tap: runs the row's default action (the first one marked isDefault, else the
 * first); a row without actions ignores the tap.
 */
final class DefaultActionClickListener implements View.OnClickListener {
	private Activity activity;
	private ArrayList actions;

	DefaultActionClickListener(Activity activity, ArrayList actions) {
		this.activity = activity;
		this.actions = actions;
	}

	public final void onClick(View view) {
		if (actions == null || actions.size() == 0) {
			return;
		}
		// The first action is the fallback when none is marked default. Only the first marked one
		// counts.
		ActionItem action = (ActionItem) actions.get(0);
		for (int i = 0; i < actions.size(); i++) {
			if (((ActionItem) actions.get(i)).isDefault) {
				action = (ActionItem) actions.get(i);
				break;
			}
		}
		ActionLauncher.launchAction(activity, action, null);
	}
}

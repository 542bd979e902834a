/*
 * Handles a pick in a choice dialog over a CListGridImgTxtView. It dismisses the view's progress
 * dialog, then launches the action at the chosen index of the result's actions. For the index just
 * past those actions, it starts the view's load runnable on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

public final class ChannelChoiceListener implements DialogInterface.OnClickListener {
	private CListGridImgTxtView view;
	private ApiResult item;
	private Context context;
	private CharSequence[] choices;

	public ChannelChoiceListener(CListGridImgTxtView view, ApiResult item, Context context, CharSequence[] choices) {
		this.view = view;
		this.item = item;
		this.context = context;
		this.choices = choices;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(this.view).dismiss();
		// With 3 actions, which values 0 to 2 launch an action, 3 may reload, and any higher value
		// does nothing.
		if (which < this.item.actions.size()) {
			ActionItem archieveAction = (ActionItem) this.item.actions.get(which);
			ActionLauncher.launchActionFromContext(this.context, archieveAction, null);
		} else {
			// the choice right after the actions reloads, unless reloading is disabled
			if ((which == this.item.actions.size()) && (!this.item.showBack)) {
				new Thread(CListGridImgTxtView.getLoadRunnable(this.view)).start();
			}
		}
	}
}

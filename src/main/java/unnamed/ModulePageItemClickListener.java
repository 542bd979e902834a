/*
 * Handles a pick in the choice dialog built from an ApiResult.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ModulePageView;

public final class ModulePageItemClickListener implements
	DialogInterface.OnClickListener {

    private Context context;
    private ModulePageView view;
    private CharSequence[] sequences;
    private ApiResult result;

    public ModulePageItemClickListener(ModulePageView view,
	    ApiResult result, Context context,
	    CharSequence[] sequences) {
	this.view = view;
	this.result = result;
	this.context = context;
	this.sequences = sequences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	// Indices below the action count launch that action; e.g. with 3 actions, 0 to 2 launch and 3
	// reloads the page on a new thread, but only when showBack is false. Higher indices do
	// nothing.
	if (which < this.result.actions.size()) {
	    ActionLauncher.launchActionFromContext(this.context,
		    (ActionItem) this.result.actions.get(which), null);
	} else if (which == this.result.actions.size() && !this.result.showBack) {
	    new Thread(ModulePageView.getLoadTask(this.view)).start();
	}
    }
}

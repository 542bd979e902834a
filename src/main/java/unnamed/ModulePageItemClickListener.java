package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ModulePageView;

/**
 * Handles a pick in the result's choice dialog. An index below the action count launches that
 * action.
 */
public final class ModulePageItemClickListener implements
	DialogInterface.OnClickListener {

    private Context context;
    private ModulePageView view;
    private CharSequence[] sequences;
    private ApiResult result;

    public ModulePageItemClickListener(ModulePageView paramModulePageView,
	    ApiResult paramApiResult, Context paramContext,
	    CharSequence[] paramArrayOfCharSequence) {
	this.view = paramModulePageView;
	this.result = paramApiResult;
	this.context = paramContext;
	this.sequences = paramArrayOfCharSequence;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	if (paramInt < this.result.actions.size()) {
	    ActionLauncher.launchActionFromContext(this.context,
		    (ActionItem) this.result.actions.get(paramInt), null);
	} else if (paramInt == this.result.actions.size() && !this.result.showBack) {
	    // The entry just past the actions reloads, but only when hasMore is false. With 3 actions,
	    // index 3 reloads and any higher index does nothing.
	    new Thread(ModulePageView.getLoadTask(this.view)).start();
	} else {
	    CharSequence[] items = this.sequences;
	}
    }
}

package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGridView;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    private CharSequence[] labels;
    private CListGridView grid;
    private ApiResult item;
    private Context context;

    public ChoiceDialogClickListener(CListGridView view,
	       ApiResult result, Context context, CharSequence[] sequences) {
	    grid = view;
	    item = result;
	    this.context = context;
	    labels = sequences;
	}
	  
	/**
	 * Indexes below the action count launch that action. The next index re-fetches only when showBack is
	 * false, and anything else does nothing.
	 */
	public final void onClick(DialogInterface dialog, int which) {
	      if (which < item.actions.size()) {
	          ActionLauncher.launchActionFromContext(context,
	                  (ActionItem) item.actions.get(which), null);
	      } else if (which == item.actions.size() && !item.showBack) {
	          new Thread(CListGridView.getLoader(grid)).start();
	      }
	  }
}

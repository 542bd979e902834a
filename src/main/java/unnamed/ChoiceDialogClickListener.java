package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGridView;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    private CharSequence[] labels;
    private CListGridView grid;
    private ApiResult result;
    private Context context;

    public ChoiceDialogClickListener(CListGridView grid,
	       ApiResult result, Context context, CharSequence[] labels) {
	    this.grid = grid;
	    this.result = result;
	    this.context = context;
	    this.labels = labels;
	}
	  
	/**
	 * Indexes below the action count launch that action. The next index re-fetches only when showBack is
	 * false, and anything else does nothing.
	 */
	public final void onClick(DialogInterface dialog, int which) {
	      if (which < result.actions.size()) {
	          ActionLauncher.launchActionFromContext(context,
	                  result.actions.get(which), null);
	      } else if (which == result.actions.size() && !result.showBack) {
	          new Thread(CListGridView.getLoader(grid)).start();
	      }
	  }
}

package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

/**
 * Handles a pick in the person page's choice dialog (a failed load): an index below the action
 * count launches that action; the entry just past the actions reloads, when the result has no
 * back entry.
 */
public final class PersonChoiceListener implements DialogInterface.OnClickListener {
    private PersonDetailPageView view;
    private ApiResult result;
    private Context context;
    private CharSequence[] choices;

    public PersonChoiceListener(PersonDetailPageView view, ApiResult result, Context context, CharSequence[] choices) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The choices list the actions first and in order, so an index below their count maps to
        // the same action.
        if (which < this.result.actions.size()) {
            ActionLauncher.launchActionFromContext(this.context, this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.showBack) {
            new Thread(PersonDetailPageView.getLoadTask(this.view)).start();
        }
    }
}

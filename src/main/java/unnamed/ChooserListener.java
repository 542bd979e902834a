package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The action chooser: an entry below the actions' count runs that action; the last one is
 * "cancel".
 */
final class ChooserListener implements DialogInterface.OnClickListener {
    private CharSequence[] labels;
    private Activity activity;
    private ArrayList actions;
    private InnerItem innerItem;

    ChooserListener(CharSequence[] labels, Activity activity, ArrayList actions, InnerItem innerItem) {
        this.labels = labels;
        this.activity = activity;
        this.actions = actions;
        this.innerItem = innerItem;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The labels must list the actions first, in the same order. Any later index, cancel
        // included, only dismisses the dialog.
        if (which < actions.size()) {
            ActionLauncher.launchAction(activity, (ActionItem) actions.get(which), innerItem);
        } else {
            dialog.dismiss();
        }
    }
}

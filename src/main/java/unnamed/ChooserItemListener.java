package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * A pick in the chooser of a content load the server refused: one of its actions, "back" (only
 * when showBack is not set: stay on the page shown, which can load again) or "close".
 */
public final class ChooserItemListener implements DialogInterface.OnClickListener {
    private ContentShowView view;
    private ApiResult result;
    private Context context;
    private CharSequence[] items;

    public ChooserItemListener(ContentShowView view, ApiResult result, Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indices below the action count map one to one onto result.actions. The labels must list
        // those actions first, in the same order.
        if (which < result.actions.size()) {
            ActionLauncher.launchActionFromContext(context, result.actions.get(which), null);
        } else if (which == items.length - 1) {
            ContentShowView.getActivity(view).finish();
        } else {
            ContentShowView.setLoadingHtml(view, false);
        }
    }
}

package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * "Close" of the content load error dialog: closes the screen.
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {
    private LoadErrorDialogRunnable owner;

    CloseDialogListener(LoadErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Finishes the whole activity, not just the dialog. The activity is reached through the
        // load task's view.
        ContentShowView.getActivity(owner.task.view).finish();
    }
}

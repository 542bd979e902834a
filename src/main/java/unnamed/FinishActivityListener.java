/*
 * Close button of the person-detail error dialog; it finishes the activity of the person view,
 * reached through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    private PersonErrorDialogRunnable owner;

    FinishActivityListener(PersonErrorDialogRunnable owner1) {
        this.owner = owner1;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.owner.owner.view).finish();
    }
}

package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Negative button of the exit prompt; it only marks the result as cancelled.
 */
final class BackCancelListener implements DialogInterface.OnClickListener {
    private BackClickListener2 owner;
    BackCancelListener(BackClickListener2 listener) {
        owner = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.setResult(Activity.RESULT_CANCELED);
    }
}

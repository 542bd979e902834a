/*
 * Negative button of the exit prompt from BackClickListener2: it marks the owner's activity result
 * as cancelled and leaves the app running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class BackCancelListener implements android.content.DialogInterface.OnClickListener {
    private BackClickListener2 owner;
    BackCancelListener(BackClickListener2 listener2ref) {
        owner = listener2ref;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.setResult(Activity.RESULT_CANCELED);
    }
}

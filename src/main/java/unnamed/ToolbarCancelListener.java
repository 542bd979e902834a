/*
 * No button of the exit prompt that ToolbarDragListener shows: it sets RESULT_CANCELED on the
 * owner's activity and leaves the app running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class ToolbarCancelListener implements android.content.DialogInterface.OnClickListener {
    private ToolbarDragListener owner;
    ToolbarCancelListener(ToolbarDragListener toolbarDragListener2) {
        owner = toolbarDragListener2;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.setResult(Activity.RESULT_CANCELED);
    }
}

package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Negative button of the toolbar exit prompt; it only marks the result as cancelled.
 */
final class ToolbarCancelListener implements android.content.DialogInterface.OnClickListener {
    private ToolbarDragListener owner;
    ToolbarCancelListener(ToolbarDragListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.setResult(Activity.RESULT_CANCELED);
    }
}

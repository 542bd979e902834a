package unnamed;

import android.content.DialogInterface;

/**
 * Button listener that does nothing, so the dialog just closes on click.
 */
final class PromptNoOpListener implements android.content.DialogInterface.OnClickListener {
    PromptNoOpListener(OptionDialogs dialogs) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        // 不做任何动作    
    }
}

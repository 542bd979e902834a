/*
 * Dialog button whose click does nothing; the OptionDialogs argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class PromptNoOpListener implements android.content.DialogInterface.OnClickListener {
    PromptNoOpListener(OptionDialogs optiondialogs) {
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // 不做任何动作    
    }
}

/*
 * Dialog button listener that does nothing on click and does not keep the runnable passed in.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyDialogClickListener2 implements
		DialogInterface.OnClickListener {

    EmptyDialogClickListener2(ResultDialogRunnable r) {
    }
    
    public void onClick(DialogInterface dialog, int which) {
    }
}

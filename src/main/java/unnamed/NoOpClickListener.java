/*
 * Dialog handler whose onClick does nothing, so the button only closes the dialog. The
 * UpdateDialogTask it receives is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener implements
		DialogInterface.OnClickListener {

NoOpClickListener(UpdateDialogTask muptask) {
		
}


public final void onClick(DialogInterface dialog, int which) {
}

}

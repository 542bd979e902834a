/*
 * Close button of the shake error dialog; onClick does nothing and leaves the dismissal to
 * AlertDialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ShakeDialogCancelListener implements DialogInterface.OnClickListener {

    ShakeDialogCancelListener(ShakeErrorDialogTask task) {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  
  }
}

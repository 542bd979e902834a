/*
 * Sets the activity's result to RESULT_CANCELED when a dialog button is pressed. It does not
 * finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.main;

public final class CancelOnClickListener
  implements DialogInterface.OnClickListener
{
  private main activity;

  public CancelOnClickListener(main parammain)
  {
    this.activity = parammain;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.setResult(Activity.RESULT_CANCELED);
  }
}

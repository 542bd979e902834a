/*
 * Restarts content loading after an error: logs the retry, sets the activity's loading flag, then
 * runs its content loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.main;

final class RetryOnClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask3 parent;

  RetryOnClickListener(ErrorDialogTask3 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    LogUtil.log("loadContent Start 4");
    // The flag is set before the thread starts, so it is already true when the loader begins.
    main.setLoading(this.parent.host.activity, true);
    new Thread(main.getContentLoader(this.parent.host.activity)).start();
  }
}

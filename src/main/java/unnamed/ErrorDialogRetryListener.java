/*
 * Retry button of the load-failure dialog: starts the list view's loader on a fresh thread, which
 * requests the same page index again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListFullView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
	private LoadErrorDialog owner;
	
	ErrorDialogRetryListener(LoadErrorDialog owner)
	{
		this.owner=owner;
	};
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new Thread(CListFullView.getLoader(owner.loader.listView)).start();
	}
}

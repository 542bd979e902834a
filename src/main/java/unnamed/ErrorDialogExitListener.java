/*
 * Exit button of the load-failure dialog: finishes the activity that hosts the list view of the
 * dialog's DataLoader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListFullView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener
{
	private LoadErrorDialog owner;
	
	ErrorDialogExitListener(LoadErrorDialog owner)
	{
		this.owner=owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CListFullView.getActivity(owner.loader.listView).finish();
	}
}

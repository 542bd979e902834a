/*
 * Shows the load-failure dialog with the exception's message. Its retry button restarts the loader
 * and its exit button finishes the activity; both listeners reach the list view through this
 * object's loader.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListFullView;

final  class LoadErrorDialog implements Runnable
{
	final DataLoader loader;
	
	private Exception  error;
	
	LoadErrorDialog(DataLoader loader, Exception error)
	{
		this.loader=loader;
		this.error=error;
	}
	
	@Override
	public final void run()
	{
		// If building or showing the dialog throws, the exception is dropped and no dialog
		// appears.
		try
	    {
		     new  AlertDialog.Builder(CListFullView.getActivity(loader.listView))
		                     .setIcon(R.drawable.dialog_icon)
		                     .setTitle(R.string.load_fail)
		                     .setMessage(error.getMessage())
		    		    	 .setPositiveButton(R.string.retry,new ErrorDialogRetryListener(this))
		    		    	 .setNegativeButton(R.string.out,new ErrorDialogExitListener(this))
		    		    	 .show();
		}
		catch(Exception e)
	    {

	    };
	}
}

/*
 * A dialog button listener for the share screen that ignores both the activity it is given and
 * every click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.ShareActivity;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {

	public EmptyDialogListener( final ShareActivity _activity) 
	{
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}

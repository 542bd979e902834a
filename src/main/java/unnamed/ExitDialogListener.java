/*
 * Dialog button listener that ends the whole app: it marks the PhoneGap activity's result as OK,
 * asks the application to exit, then stops the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.MyApplication;
import cn.ralrotra.client2177676.PhoneGap;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
	
	private PhoneGap gap;
	
	public ExitDialogListener(PhoneGap _gap) 
	{
		gap = _gap;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		gap.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}

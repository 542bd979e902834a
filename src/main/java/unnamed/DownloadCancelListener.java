/*
 * Negative-button handler for the download prompt that does nothing, leaving the dialog's default
 * dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final  class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(HtmlDownloadListener htmlDownloadListener)
	{
	}

	@Override
	public final  void onClick(DialogInterface dialog,int which)
	{
	}
}

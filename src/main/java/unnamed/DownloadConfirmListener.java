/*
 * Positive-button handler for the download prompt. It sends the stored URL as an ACTION_VIEW
 * intent started from the owner's HTML activity, so the system picks the app that handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final  class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private HtmlDownloadListener owner;
	private String url;
	DownloadConfirmListener(HtmlDownloadListener owner, String url)
	{
		this.owner=owner;
		this.url=url;
	}

	@Override
	public final  void onClick(DialogInterface dialog,int which)
	{
		//下载
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
    	owner.activity.startActivity(intent);
	}
}

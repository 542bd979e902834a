/*
 * Shows an update notice with the given message. The positive button goes to OpenUrlClickListener,
 * which records lastId and lastDate and opens url when it is not empty. The negative button goes
 * to NoOpClickListener. The fields that listener reads are package-visible and final.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.R;

final class UpdateDialogTask implements
		Runnable {

	final ModuleHost owner;
	final String url;
	private String message;
	final String lastId;
	final String lastDate;
	
	UpdateDialogTask(ModuleHost mhost,String murl,String mmsg,String mid,String mdate) {
        this.owner = mhost;
		this.url = murl;
		this.message = mmsg;
		this.lastId = mid;
		this.lastDate = mdate;
	}

	public final void run() {
		String btn_ok = this.owner.activity.getString(R.string.update_open);
        String btn_cancel = this.owner.activity.getString(R.string.update_later);
        // With an empty url, the buttons switch from the open and later labels to ok and close,
        // since there is nothing to open. url must not be null here.
        if (this.url.equals("")) {
        	btn_ok = this.owner.activity.getString(R.string.update_ok);
            btn_cancel = this.owner.activity.getString(R.string.update_close);
        }
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.update_notice_title).setMessage(this.message).setPositiveButton(
        		btn_ok, new OpenUrlClickListener(this)).setNegativeButton(btn_cancel, new NoOpClickListener(this)).show();
	}

}

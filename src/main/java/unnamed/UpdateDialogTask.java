package unnamed;

import android.app.AlertDialog;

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

	/**
	 * An empty url switches both buttons to a second pair of labels, since there is nothing to
	 * open. url must not be null, or equals throws.
	 */
	public final void run() {
		String btn_ok = this.owner.activity.getString(2131165256);
        String btn_cancel = this.owner.activity.getString(2131165257);
        if (this.url.equals("")) {
        	btn_ok = this.owner.activity.getString(2131165258);
            btn_cancel = this.owner.activity.getString(2131165259);
        }
        // Only the positive button records this notice as seen, through the two preference writes.
        // Cancel changes nothing, so the notice can come back.
        new AlertDialog.Builder(this.owner.activity).setIcon(2130837615).setTitle(2131165242).setMessage(this.message).setPositiveButton(
        		btn_ok, new OpenUrlClickListener(this)).setNegativeButton(btn_cancel, new NoOpClickListener(this)).show();
	}

}

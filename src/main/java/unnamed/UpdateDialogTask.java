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
	
	UpdateDialogTask(ModuleHost owner,String url,String message,String lastId,String lastDate) {
        this.owner = owner;
		this.url = url;
		this.message = message;
		this.lastId = lastId;
		this.lastDate = lastDate;
	}

	/**
	 * An empty url switches both buttons to a second pair of labels, since there is nothing to
	 * open. url must not be null, or equals throws.
	 */
	public final void run() {
		String okLabel = this.owner.activity.getString(R.string.update_open);
        String cancelLabel = this.owner.activity.getString(R.string.update_later);
        if (this.url.equals("")) {
        	okLabel = this.owner.activity.getString(R.string.update_ok);
            cancelLabel = this.owner.activity.getString(R.string.update_close);
        }
        // Only the positive button records this notice as seen, through the two preference writes.
        // Cancel changes nothing, so the notice can come back.
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.update_notice_title).setMessage(this.message).setPositiveButton(
        		okLabel, new OpenUrlClickListener(this)).setNegativeButton(cancelLabel, new NoOpClickListener(this)).show();
	}

}

/*
 * Puts the notice's lastId and lastDate into the preferences editor under NotifyLastID and
 * NotifyLastCheckDate, then opens the task's url in a viewing activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2177676.main;

final class OpenUrlClickListener implements
		DialogInterface.OnClickListener {

	private UpdateDialogTask task;

	OpenUrlClickListener(UpdateDialogTask mtask) {
        this.task = mtask;
	}

	public final void onClick(DialogInterface dialog, int which) {
        main.getPreferencesEditor(this.task.owner.activity).putString("NotifyLastID", this.task.lastId);
        main.getPreferencesEditor(this.task.owner.activity).putString("NotifyLastCheckDate", this.task.lastDate);
        // An empty url skips the view intent, but the two values above are still put into the
        // editor.
        if (!this.task.url.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.task.url));
            this.task.owner.activity.startActivity(intent);
        }
	}

}

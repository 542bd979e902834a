/*
 * Yes button of the exit prompt: it sets RESULT_OK on the owner's activity, asks MyApplication to
 * exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.MyApplication;

final class BackExitListener implements android.content.DialogInterface.OnClickListener {
    private BackClickListener2 owner;
    BackExitListener(BackClickListener2 listener2ref) {
        owner = listener2ref;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        // Ends the process, so this must stay the last step of the click.
        System.exit(0);
    }
}

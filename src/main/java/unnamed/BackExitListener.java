package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.MyApplication;

/**
 * Positive button of the exit prompt: reports success, closes the app and ends the process.
 */
final class BackExitListener implements DialogInterface.OnClickListener {
    private BackClickListener2 owner;
    BackExitListener(BackClickListener2 listener) {
        owner = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
    }
}

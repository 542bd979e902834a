/*
 * Dialog button that quits the app from HtmlModeActivity: it records RESULT_OK, lets MyApplication
 * run its exit, then terminates the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.HtmlModeActivity;
import cn.ralrotra.client2177676.MyApplication;

public final class ExitAppListener implements
DialogInterface.OnClickListener {
    
    private HtmlModeActivity activity;
    
    public ExitAppListener (HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        // Kept last because System.exit never returns; the result and the app exit must run before
        // it.
        System.exit(0);// 退出系统
    }
}

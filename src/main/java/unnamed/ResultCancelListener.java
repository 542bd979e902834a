/*
 * Dialog button for HtmlModeActivity that sets RESULT_CANCELED as the activity's result without
 * calling finish, so the screen stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.HtmlModeActivity;

public final class ResultCancelListener implements
        DialogInterface.OnClickListener {
    
    private HtmlModeActivity activity;
    
    public ResultCancelListener (HtmlModeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}

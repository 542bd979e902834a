/*
 * Dialog button that closes the dialog, then ends PaylistActivity with the pay action's uiControl
 * value as its result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
    
    private PaylistActivity activity;
    
    public PayDismissListener (PaylistActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The result code comes from the action item, not from a standard RESULT_ constant.
        activity.setResult(activity.payAction.uiControl);
        activity.finish();
    }
}

/*
 * Cancel button for a PhoneGap screen's dialog: it sets RESULT_CANCELED on that activity and does
 * not finish it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.PhoneGap;

public final class PhoneGapCancelListener implements DialogInterface.OnClickListener {
    
    private PhoneGap phoneGap;
    
    public PhoneGapCancelListener (PhoneGap gap) {
        this.phoneGap = gap;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        phoneGap.setResult(Activity.RESULT_CANCELED);
    }
}

/*
 * Retry button of PayCheckTask's failure dialog; it passes the task's PaylistActivity to
 * PayUtil.retry.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryPayListener implements android.content.DialogInterface.OnClickListener {
    private PayCheckTask owner;
    RetryPayListener(PayCheckTask paycheck) {
        owner = paycheck;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        PayUtil.retry(owner.activity);
    }
}

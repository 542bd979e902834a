package unnamed;

import android.content.DialogInterface;

/**
 * Button listener that retries the payment through PayUtil for the same activity.
 */
final class RetryPayListener implements android.content.DialogInterface.OnClickListener {
    private PayCheckTask owner;
    RetryPayListener(PayCheckTask owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PayUtil.retry(owner.activity);
    }
}

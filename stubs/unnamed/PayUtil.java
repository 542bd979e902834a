/*
 * Stand-in for the bank-card pay plug-in's calls (UnionPay's UPPayAssistEx: startPay(activity,
 * spId, sysProvider, orderInfo, mode) and installUPPayPlugin(activity)). There is no plug-in
 * here: startPay answers -1 (plug-in not found, nothing paid) and retry has nothing to install.
 */
package unnamed;

import android.app.Activity;

public final class PayUtil {
	private PayUtil() {
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		// Always -1, unlike installed UnionPay.
		return -1;
	}

	public static void retry(Activity activity) {
	}
}

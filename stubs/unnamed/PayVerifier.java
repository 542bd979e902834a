/*
 * Stand-in for the wallet provider's secure-pay client call (the old Alipay MobileSecurePayer:
 * pay(orderInfo, handler, what, activity)). There is no wallet here: the stand-in asks the
 * stand-in server, which plays the provider, for the order's result and hands it to the handler
 * as message `what` (a String "resultStatus={..};memo={..};result={..}"). Orders are unpaid
 * unless a test's own call has marked them paid.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class PayVerifier {

	public boolean pay(final String orderInfo, final Handler handler, final int what, final Activity activity) {
		new Thread(new Runnable() {
			public void run() {
				String result;
				try {
					String url = LoginSession.getBaseUrl(activity, "") + "/pay/PayResult." + LoginSession.pageExtension + "?orderInfo="
							+ URLEncoder.encode(orderInfo, "UTF-8");
					result = new JSONObject(HttpClient.fetch(activity, url, 0, false, false)).getString("result");
				} catch (Exception e) {
					// Any fetch failure reports 6002, the provider's network-error status.
					result = "resultStatus={6002};memo={" + e.getMessage() + "};result={}";
				}
				handler.obtainMessage(what, result).sendToTarget();
			}
		}).start();
		return true;
	}
}

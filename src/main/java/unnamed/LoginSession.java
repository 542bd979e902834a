package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client2177676.R;

/** Where the server is, the page extension of its paths, and who is logged in. */
public final class LoginSession {
	public static String pageExtension = "aspx";
	/** The login string the server gave at login or registration (pref login/loginstr). */
	public static String loginString = "";

	private LoginSession() {
	}

	/** The server's base URL: the one an action names (hostId), else the app's server. */
	public static String getBaseUrl(Context context, String hostId) {
		// Only a hostId beginning with "http" is taken as the address; null, empty or any other id
		// falls back to the app's own server.
		if (hostId != null && hostId.startsWith("http")) {
			return hostId;
		}
		return context.getString(R.string.server_url);
	}

	/** Whether url is a page of the app's own server (under its base URL, not a host that only begins alike). */
	public static boolean isOwnPage(Context context, String url) {
		return url != null && (url + "/").startsWith(getBaseUrl(context, "") + "/");
	}

	/** The parameters every call carries: which app, which device and who is logged in. */
	public static String getCommonParams(Context context) {
		return "&SoftID=" + context.getString(R.string.app_id) + "&DevName=" + URLEncoder.encode(context.getString(R.string.device_name))
				+ "&LoginStr=" + URLEncoder.encode(loginString == null ? "" : loginString);
	}
}

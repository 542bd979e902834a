package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.CookieManager;

import java.net.URLEncoder;

/**
 * 同步Cookie: after a page of the app's server finished, gives the web view's cookies for it the
 * app's login (LoginStr), so the server's pages know who is logged in, and writes the cookies to
 * storage.
 */
public final class CookieSyncTask extends AsyncTask<Object, Object, Object> {
    private Context context;
    private String url;

    public CookieSyncTask(Context context, String url, int mode) {
        this.context = context;
        this.url = url;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        CookieManager manager = CookieManager.getInstance();
        // Only URLs on the app's own server get the login cookie; any other URL is only flushed.
        if (url != null && url.startsWith(LoginSession.getBaseUrl(context, ""))) {
            // Without a login, an empty LoginStr is set. The value is URL-encoded.
            manager.setCookie(url, "LoginStr=" + URLEncoder.encode(LoginSession.loginString == null ? "" : LoginSession.loginString));
        }
        manager.flush();
        return null;
    }
}

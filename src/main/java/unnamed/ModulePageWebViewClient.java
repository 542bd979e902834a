/*
 * Web view client of the module page: cancels pages with certificate errors, turns images on and
 * syncs cookies once a page finishes, and routes clicked links. mailto, geo and tel links open in
 * outside apps; others go to LogUtil.parseUrl.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2177676.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView view) {
	this.view = view;
    }

    @Override
    public final void onPageStarted(WebView webView, String url,
	    Bitmap favicon) {
	LogUtil.debug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView webView,
	    SslErrorHandler handler, SslError error) {
	// Cancelling stops the load of any page whose certificate check fails.
	handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
	LogUtil.debug("ZhuiDebug", "onPageFinished");
	super.onPageFinished(webView, url);
	webView.getSettings().setBlockNetworkImage(false);
	webView.getSettings().setLoadsImagesAutomatically(true);
	webView.setVisibility(View.VISIBLE);
	// Clears the view's loading flag for HTML pages shown through this web view.
	ModulePageView.setLoading(this.view, false);
	// Writes cookies to storage, then starts CookieSyncTask with the finished URL.
	CookieSyncManager.getInstance().sync();
	CookieSyncTask cookieSyncTask = new CookieSyncTask(
		ModulePageView.getActivity(this.view), url, 0);
	cookieSyncTask.execute(new Object[0]);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
	// True tells the WebView this client took the URL and stops the load; only a URL parseUrl
	// reports as handled returns false and loads in place, e.g. "tel:123" starts a dial intent and
	// returns true.
	boolean bool = true;
	if ((!url.startsWith("mailto:")) && (!url.startsWith("geo:"))) {
	    if (!url.startsWith("tel:")) {
		UrlResult result = LogUtil.parseUrl(
			ModulePageView.getActivity(this.view), url);
		if (result.handled) {
		    super.shouldOverrideUrlLoading(webView, url);
		    bool = false;
		} else if (result.type == UrlType.ACTIONGROUP) {
		    // The value must be an integer string or parseInt throws; it is sent again as an
		    // "actionitems:" URL.
		    int i = Integer.parseInt(result.value);
		    LogUtil.parseUrl(ModulePageView.getActivity(this.view), "actionitems:"
			    + i);
		}
	    } else {
		Intent intent = new Intent(Intent.ACTION_VIEW,
			Uri.parse(url));
		ModulePageView.getActivity(this.view).startActivity(intent);
	    }
	} else {
	    Intent intent = new Intent(Intent.ACTION_VIEW,
		    Uri.parse(url));
	    ModulePageView.getActivity(this.view).startActivity(intent);
	}
	return bool;
    }
}

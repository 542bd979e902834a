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

    public ModulePageWebViewClient(ModulePageView paramModulePageView) {
	this.view = paramModulePageView;
    }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString,
	    Bitmap paramBitmap) {
	LogUtil.debug("ZhuiDebug", "onPageStarted:" + paramString);
    }

    @Override
    public final void onReceivedSslError(WebView paramWebView,
	    SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
	// Any certificate error stops the load, and the user is not asked.
	paramSslErrorHandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String paramString) {
	LogUtil.debug("ZhuiDebug", "onPageFinished");
	super.onPageFinished(webView, paramString);
	// If image loading was held back during the load, it resumes once the page is done.
	webView.getSettings().setBlockNetworkImage(false);
	webView.getSettings().setLoadsImagesAutomatically(true);
	webView.setVisibility(View.VISIBLE);
	ModulePageView.setLoading(this.view, false);
	// Cookies are flushed before the background task starts with the finished URL.
	CookieSyncManager.getInstance().sync();
	Object[] paramArrayOfObject = new Object[0];
	CookieSyncTask localCookieSyncTask = new CookieSyncTask(
		ModulePageView.getActivity(this.view), paramString, 0);
	localCookieSyncTask.execute(paramArrayOfObject);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
	// Returning true keeps the WebView from loading the URL itself. Only the handled branch
	// returns false.
	boolean bool = true;
	// mailto:, geo: and tel: links go to external apps instead of loading in the page.
	if ((!url.startsWith("mailto:")) && (!url.startsWith("geo:"))) {
	    if (!url.startsWith("tel:")) {
		UrlResult localUrlResult = LogUtil.parseUrl(
			ModulePageView.getActivity(this.view), url);
		if (localUrlResult.handled) {
		    super.shouldOverrideUrlLoading(webView, url);
		    bool = false;
		} else if (localUrlResult.type == UrlType.ACTIONGROUP) {
		    // The value must be numeric or parseInt throws. The group is resolved again as an
		    // "actionitems:" URL, and that result is discarded.
		    int i = Integer.parseInt(localUrlResult.value);
		    LogUtil.parseUrl(ModulePageView.getActivity(this.view), "actionitems:"
			    + i);
		}
	    } else {
		Intent localIntent2 = new Intent("android.intent.action.VIEW",
			Uri.parse(url));
		ModulePageView.getActivity(this.view).startActivity(localIntent2);
	    }
	} else {
	    Intent localIntent1 = new Intent("android.intent.action.VIEW",
		    Uri.parse(url));
	    ModulePageView.getActivity(this.view).startActivity(localIntent1);
	}
	return bool;
    }
}

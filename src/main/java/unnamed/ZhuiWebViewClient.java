/*
 * Drives the HTML-mode web view. It cancels loading on certificate errors, reports load errors
 * through the activity's handler, and exposes JsBridge only to own pages. It also records history
 * except for server jump pages, sets the title and syncs cookies when a page finishes, and routes
 * link clicks through LogUtil.parseUrl.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2177676.HtmlModeActivity;
import cn.ralrotra.client2177676.R;

public final class ZhuiWebViewClient extends WebViewClient {
	final HtmlModeActivity activity;
	
	public ZhuiWebViewClient(HtmlModeActivity activity) {
		super();
				
		this.activity = activity;
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// 证书无效时不继续加载
		handler.cancel();
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, final String failingUrl) {
		Handler handler = activity.handler;
		// 执行任务
		handler.post(new ToastRunnable(this, description));
	}
	
	/**
	 * The own-page check runs on every page start, so the "zhuievent" interface is removed again
	 * as soon as navigation leaves the app's own server.
	 */
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		// JS接口只对本应用服务器的页面提供
		if (LoginSession.isOwnPage(view.getContext(), url)) {
			view.addJavascriptInterface(new JsBridge(activity), "zhuievent");
		} else {
			view.removeJavascriptInterface("zhuievent");
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		
		// A URL is skipped only when it contains "Jump.aspx?" and also starts with the base URL.
		// Every other visited URL is pushed, reloads included.
		if (!(url.indexOf("Jump.aspx?") >= 0 && url.startsWith(LoginSession
				.getBaseUrl(view.getContext(), "")))) {
			activity.history.push(new TextFlag(url, false, true));
		}
	}
	
	/**
	 * Network images are allowed again once the page has finished loading.
	 */
	@Override
	public final void onPageFinished(WebView view, String url) {
		
		// 恢复图片显示
		view.getSettings().setBlockNetworkImage(false);
		// When keepTitle is set, both the window title and the stored title are left unchanged.
		if (!activity.info.keepTitle) {
			// 应该更改为title
			if (view.getTitle() != null) {
				activity.setTitle(Html.fromHtml(view.getTitle()));
			} else {
				activity.setTitle(R.string.autoread_nothing);
			}
			activity.title = view.getTitle();
		}
		
		CookieSyncManager.getInstance().sync();
		
		// 同步Cookie
		CookieSyncTask ct = new CookieSyncTask(activity, url, 0);
				
		ct.execute(new Object[0]);
		super.onPageFinished(view, url);
		
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlResult r = LogUtil.parseUrl(activity, url);
		// Handled URLs return false so that the web view loads them itself. Every other URL
		// returns true, which stops the web view from loading it.
		if (r.handled == true) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}		
		if (r.type == UrlType.ACTIONGROUP) { // 转向多活动
			// For an action group the value is parsed as a number and turned into an
			// "actionitems:" URL, which is then parsed again.
			int actionID = Integer.parseInt(r.value);
			LogUtil.parseUrl(
					activity,
					"actionitems:"
							+ actionID);
			return true;
		}		
		return true;
	}
}

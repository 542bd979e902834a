package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.net.URLEncoder;

import cn.ralrotra.client2177676.ImageViewerActivity;
import cn.ralrotra.client2177676.MediaPlayerActivity;
import cn.ralrotra.client2177676.R;

/**
 * Logging, the app's own usage statistics (statistical_source "2"), image URLs, small dialogs,
 * and the loaders of the server's data.
 */
public final class LogUtil {
	private static final String TAG = "ZhuiDebug";

	private LogUtil() {
	}

	public static void log(String message) {
		// String.valueOf logs a null message as "null".
		Log.i(TAG, String.valueOf(message));
	}

	public static void log(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void debug(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	// Usage statistics: sessions started, and the time spent in the app, kept in prefs "statistics".

	public static void startSession(Activity activity) {
		SharedPreferences prefs = statistics(activity);
		// commit() writes synchronously on the caller's thread.
		prefs.edit().putInt("sessions", prefs.getInt("sessions", 0) + 1).commit();
	}

	public static void resumeSession(Activity activity) {
		// elapsedRealtime counts from boot, including deep sleep, and does not move when the wall
		// clock is changed.
		statistics(activity).edit().putLong("resumedAt", SystemClock.elapsedRealtime()).putBoolean("active", true).commit();
	}

	public static void pauseSession(Activity activity) {
		SharedPreferences prefs = statistics(activity);
		// Counts only after a resume, so a second pause in a row adds nothing. For example,
		// resumed at 10 000 ms and paused at 70 000 ms adds 60 000 ms to "duration".
		if (prefs.getBoolean("active", false)) {
			long spent = SystemClock.elapsedRealtime() - prefs.getLong("resumedAt", 0);
			prefs.edit().putLong("duration", prefs.getLong("duration", 0) + spent).putBoolean("active", false).commit();
		}
	}

	private static SharedPreferences statistics(Context context) {
		return context.getSharedPreferences("statistics", Context.MODE_PRIVATE);
	}

	/**
	 * The URL of a picture: a path is taken from the server; with a width or height (0: not
	 * constrained) the server's ImageShow scales it.
	 */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		// "" is what ImageLoader treats as nothing to load.
		if (url == null || url.equals("")) {
			return "";
		}
		String base = LoginSession.getBaseUrl(context, "");
		// Only a path starting with "/" is put on the base URL; any other URL is used as given.
		if (url.startsWith("/")) {
			url = base + url;
		}
		if (width <= 0 && height <= 0) {
			return url;
		}
		// For example, width 360 and height 0 give base +
		// "/utility/ImageShow.ashx?LimitWidth=360&LimitHeight=0&U=" followed by the encoded full
		// URL.
		return base + "/utility/ImageShow.ashx?LimitWidth=" + width + "&LimitHeight=" + height + "&U=" + URLEncoder.encode(url);
	}

	public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.dialog_yes, null).show();
	}

	/** The home screen's data. */
	public static HomeData loadHome(Context context) throws Exception {
		// cacheTime 0 with useCache false always goes to the network, and keepCache writes nothing
		// for a cacheTime of 0.
		return new HomeData(HttpClient.get(context, LoginSession.getBaseUrl(context, "") + "/content/Home." + LoginSession.pageExtension + "?"
				+ LoginSession.getCommonParams(context), 0, false, true));
	}

	/**
	 * One page of a list: the list the request names (its url, when a row gave it one, else the
	 * server's list path with the request's ZID/ActionID/SourceID), with param appended. A copy
	 * younger than cacheTime seconds may answer when useCache is set.
	 */
	public static GalleryData loadList(Context context, ActionItem request, String param, int page, int cacheTime, boolean useCache) throws Exception {
		// An empty request.url selects the server list path on the request's host.
		String url = request.url.equals("") ? LoginSession.getBaseUrl(context, request.hostId) + "/list/List." + LoginSession.pageExtension : request.url;
		// "?" starts a new query and "&" extends the row's own. request.params and param are
		// appended as given, so each must begin with "&".
		url += (url.indexOf('?') < 0 ? "?" : "&") + "ZID=" + request.zid + "&ActionID=" + request.actionId
				+ (request.sourceId != null ? "&SourceID=" + URLEncoder.encode(request.sourceId) : "") + "&Page=" + page
				+ request.params + param + LoginSession.getCommonParams(context);
		// A positive cacheTime also stores this answer for later calls.
		return new GalleryData(HttpClient.get(context, url, cacheTime, useCache, true));
	}

	/**
	 * The server form of an action (ActionLoadTask): its ZID/ActionID/SourceID with param appended.
	 * useCache lets a young cached copy answer.
	 */
	public static ApiFormList fetchApiForm(Context context, int zid, int actionId, String sourceId, String param, ActionItem request, boolean useCache) throws Exception {
		// param is appended as given, after SourceID, so it must begin with "&".
		String url = LoginSession.getBaseUrl(context, request.hostId) + "/action/Form." + LoginSession.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId
				+ (sourceId != null ? "&SourceID=" + URLEncoder.encode(sourceId) : "") + param + LoginSession.getCommonParams(context);
		return new ApiFormList(HttpClient.get(context, url, request.cacheTime, useCache, true));
	}

	/**
	 * A content page (HtmlLoadRunnable): the content of the item's ZID/ActionID, or the one a link
	 * of the page names (url), in the given title. state 1 is a fresh load; mode 1 asks for the
	 * page as it was written (no optimising); action "1" is a reload; imgWidth is the widest image
	 * the page shows. refresh (or the item's cacheTime) keeps a cached copy from answering.
	 */
	public static ContentInfo loadContent(Context context, int zid, int actionId, String title, String param, int state, int mode, String url,
			String action, int imgWidth, ActionItem item, boolean refresh) throws Exception {
		return new ContentInfo(fetchDetail(context, "/content/Content", zid, actionId, title, param, state, mode, url, action, imgWidth, item, refresh));
	}

	/**
	 * The answer of a detail page (content, person, product: they share the 12 arguments of
	 * loadContent) at the server's path.
	 */
	private static byte[] fetchDetail(Context context, String path, int zid, int actionId, String title, String param, int state, int mode, String url,
			String action, int imgWidth, ActionItem item, boolean refresh) throws Exception {
		// A null title, url, action or param is sent as empty.
		String address = LoginSession.getBaseUrl(context, item.hostId) + path + "." + LoginSession.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId
				+ (item.sourceId != null ? "&SourceID=" + URLEncoder.encode(item.sourceId) : "") + "&Title=" + URLEncoder.encode(title == null ? "" : title)
				+ "&State=" + state + "&Mode=" + mode + "&Url=" + URLEncoder.encode(url == null ? "" : url) + "&Action=" + URLEncoder.encode(action == null ? "" : action)
				+ "&ImgWidth=" + imgWidth + (param == null ? "" : param) + LoginSession.getCommonParams(context);
		// refresh only skips reading the cache; with a positive cacheTime the new answer is still
		// stored.
		return HttpClient.get(context, address, item.cacheTime, !refresh, true);
	}

	/**
	 * The app's link router for its web pages. "link:"/"nav:" load the content again with that
	 * link; "action:n" is the page's action n; "actionitems:n" runs action group n (its items in a
	 * chooser); "actionitem:"/"innerurl:" run the in-site action at that address; "img:" shows the
	 * picture, "video:" plays it, "down:" hands it to the system; a server jump naming an
	 * ActionGroupID is that group. Any other address the web view loads itself (handled).
	 */
	public static UrlResult parseUrl(Activity activity, String url) {
		UrlResult result = new UrlResult();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon);
		String rest = colon < 0 ? url : url.substring(colon + 1);
		if (scheme.equals("link") || scheme.equals("nav")) {
			result.needsReload = true;
			// the link names the page: its title, under which the back stack keeps it
			result.title = rest;
			result.url = rest;
		} else if (scheme.equals("action")) {
			result.type = UrlType.ACTION;
			result.value = rest;
		} else if (scheme.equals("actionitems")) {
			// Anything but a number after "actionitems:" throws NumberFormatException.
			ActionLauncher.loadItem(activity, Long.parseLong(rest.trim()));
		} else if (scheme.equals("actionitem") || scheme.equals("innerurl")) {
			ActionLauncher.fetchContent(activity, absolute(activity, rest), "1");
		} else if (scheme.equals("img")) {
			activity.startActivity(new Intent(activity, ImageViewerActivity.class).putExtra("SourceID", absolute(activity, rest)));
		} else if (scheme.equals("video")) {
			activity.startActivity(new Intent(activity, MediaPlayerActivity.class).putExtra("url", absolute(activity, rest)));
		} else if (scheme.equals("down")) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(absolute(activity, rest))));
		} else if (url.indexOf("Jump.aspx?") >= 0 && Uri.parse(url).getQueryParameter("ActionGroupID") != null) {
			result.type = UrlType.ACTIONGROUP;
			result.value = Uri.parse(url).getQueryParameter("ActionGroupID");
		} else {
			// Only this branch sets handled.
			result.handled = Boolean.TRUE;
		}
		return result;
	}

	/** A server path ("/...") on the server's base URL; any other address as it is. */
	private static String absolute(Context context, String url) {
		return url.startsWith("/") ? LoginSession.getBaseUrl(context, "") + url : url;
	}

	/**
	 * A designed page (ModulePageView): the page at pageUrl when there is one (a path is taken from
	 * the server), else the server's page pageId.
	 */
	public static PageListener loadPage(cn.ralrotra.client2177676.BaseActivity activity, int pageId, String pageUrl) throws Exception {
		String base = LoginSession.getBaseUrl(activity, "");
		// A null or empty pageUrl selects the page by pageId.
		String url = pageUrl == null || pageUrl.equals("") ? base + "/module/Page." + LoginSession.pageExtension + "?PageID=" + pageId
				: pageUrl.startsWith("/") ? base + pageUrl : pageUrl;
		url += (url.indexOf('?') < 0 ? "?" : "") + LoginSession.getCommonParams(activity);
		PageListener page = new PageListener();
		// cacheTime -1 never reads a cached copy and never writes one.
		JsonFields.fill(HttpClient.get(activity, url, -1, false, true), page);
		return page;
	}

	/** A person's profile page (PersonDetailLoader): the arguments of loadContent. */
	public static PersonData loadPersonData(Context context, int zid, int actionId, String title, String param, int state, int mode, String url,
			String action, int imgWidth, ActionItem item, boolean refresh) throws Exception {
		// Same query as loadContent, at the person path.
		return new PersonData(fetchDetail(context, "/person/Person", zid, actionId, title, param, state, mode, url, action, imgWidth, item, refresh));
	}

	/** A product page (CommodityHtmlLoader): the arguments of loadContent. */
	public static CommodityDetail loadCommodity(Context context, int zid, int actionId, String title, String param, int state, int mode, String url,
			String action, int imgWidth, ActionItem item, boolean refresh) throws Exception {
		// Same query as loadContent, at the commodity path.
		return new CommodityDetail(fetchDetail(context, "/commodity/Commodity", zid, actionId, title, param, state, mode, url, action, imgWidth, item, refresh));
	}
}

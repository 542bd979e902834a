/*
 * Tests a content page shown in BaseActivity, covering its links, its history, its toolbar, its
 * reading options, and the share screen. The page lives in a ContentShowView whose WebView is fed
 * HTML with loadDataWithBaseURL. The helpers read that HTML back from the shadow's record of the
 * last load. Link taps are simulated by handing the app's own URL schemes (link:, nav:, action:,
 * actionitems:) straight to the WebViewClient. Refusals and load errors are forced by editing the
 * server's live data between steps, and the tests then follow the dialogs the app shows.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.ralrotra.client2177676.view.ContentShowView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** E1–E4: a content page, its reading options, sharing it. */
public class ContentTest extends AppTest {

	/**
	 * A content action (type 10) under zid 70; actionId picks the page, and the share test uses
	 * 702 for a content the server refuses to share.
	 */
	private static ActionItem item(int actionId) {
		ActionItem item = new ActionItem();
		item.zid = 70;
		item.actionId = actionId;
		item.type = 10;
		item.title = "Welcome";
		return item;
	}

	/** BaseActivity opened for a content action, as ActionLauncher opens it. */
	static BaseActivity open(int actionId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item(actionId));
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Returns null until the activity has added its page view, which lets shown keep waiting
	 * instead of failing.
	 */
	static ContentShowView view(BaseActivity activity) {
		for (int i = 0; i < activity.contentLayout.getChildCount(); i++) {
			if (activity.contentLayout.getChildAt(i) instanceof ContentShowView) {
				return (ContentShowView) activity.contentLayout.getChildAt(i);
			}
		}
		return null;
	}

	/** The HTML the page shows, once it contains text. */
	private static String shown(final BaseActivity activity, final String text) throws Exception {
		// Both parts are needed: the view may not exist yet, and an old page may still be loaded
		// while the new one is fetched.
		waitFor(() -> view(activity) != null && page(view(activity)).contains(text));
		return page(view(activity));
	}

	private static String page(ContentShowView view) {
		// Before any load the shadow has no record, so an empty string is returned and contains
		// never meets null.
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(ContentShowView.getWebView(view)).getLastLoadDataWithBaseURL();
		return data == null ? "" : data.data;
	}

	/** The message of the latest dialog ("" for none). */
	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog without a message, for instance a list chooser, counts as no message.
		return dialog == null || shadowOf(dialog).getMessage() == null ? "" : shadowOf(dialog).getMessage().toString();
	}

	private static void tap(WebView webView, String url) {
		// Calls the client as the WebView would on a link tap; the returned boolean is ignored
		// because only the app's reaction matters.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
	}

	@Test
	public void viewContentDetailPage() throws Exception {
		BaseActivity activity = open(700);
		// The shown HTML writes the spaces of body text as &nbsp;, so every search for page text
		// uses that form.
		String html = shown(activity, "First&nbsp;paragraph");
		// One assertion covers every link kind the renderer writes into a page, and the HTML is
		// printed if any of them is missing.
		assertTrue(html, html.contains("Welcome to the reader") && html.contains("href=\"link:welcome-2\"") && html.contains("href=\"nav:index\"")
				&& html.contains("href=\"img:/utility/Picture.ashx?name=sea") && html.contains("href=\"down:") && html.contains("href=\"video:")
				&& html.contains("href=\"innerurl:") && html.contains("<hr") && html.contains("href=\"action:1\"") && html.contains("href=\"actionitems:301\"")
				&& html.contains("href=\"actionitem:"));
		ContentShowView view = view(activity);
		WebView webView = ContentShowView.getWebView(view);
		// a page of another address, followed in place, loads without the app's bridge
		assertTrue(shadowOf(webView).getJavascriptInterface("zhuievent") != null);
		// A page start at a foreign address is enough to make the client drop the "zhuievent"
		// bridge.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://example.com/", null);
		assertNull(shadowOf(webView).getJavascriptInterface("zhuievent"));

		// a link loads its page in place, at the top, with a toast
		tap(webView, "link:welcome-2");
		assertTrue(shown(activity, "The&nbsp;second&nbsp;page.").contains("Welcome, page 2"));
		assertEquals(activity.getString(2131165374), ShadowToast.getTextOfLatestToast());

		// an action of the page shown by index (0 is the page's home entry)
		tap(webView, "action:1");
		// "action:1" refers to the second entry of the page's action list, whose target dials a
		// number.
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10010", dial.getDataString());
		// an action group: its items in a chooser
		tap(webView, "actionitems:301");
		// The group's items are loaded before the chooser appears, so the test waits for the
		// dialog instead of reading it at once.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Call us", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);

		// back (scroll-up button) shows the previous pages again, the back-arrow button goes forward
		tap(webView, "nav:index");
		// The index page is recognised by its link back to the first page.
		shown(activity, "href=\"link:welcome\"");
		// The scroll-up button is pressed with a touch sequence, not performClick, because the
		// view reacts to touch events. Each press steps back one page in the history.
		touchUp(ContentShowView.getScrollUpButton(view));
		shown(activity, "The&nbsp;second&nbsp;page.");
		touchUp(ContentShowView.getScrollUpButton(view));
		shown(activity, "First&nbsp;paragraph");
		activity.findViewById(R.id.content_webview_ImageButtonBack).performClick();
		shown(activity, "The&nbsp;second&nbsp;page.");

		// the toolbar: reload asks the server again, share opens the share screen, home goes to main
		int views = server().data().getJSONObject("contents").getJSONObject("pages").getJSONObject("welcome-2").getInt("views");
		activity.findViewById(R.id.content_webview_ImageButtonReload).performClick();
		waitFor(() -> server().data().getJSONObject("contents").getJSONObject("pages").getJSONObject("welcome-2").getInt("views") == views + 1);
		activity.findViewById(R.id.content_webview_ImageButtonFavorite).performClick();
		// The favourite button starts the share screen with the page's title.
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Welcome to the reader", share.getStringExtra("Title"));
		activity.findViewById(R.id.content_webview_ImageButtonHome).performClick();
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// the scroll-up button tapped on the first page closes the screen
		BaseActivity first = open(700);
		shown(first, "First&nbsp;paragraph");
		touchUp(ContentShowView.getScrollUpButton(view(first)));
		assertTrue(first.isFinishing());
	}

	private static void touchUp(android.view.View button) {
		// MotionEvent.obtain takes down time, event time, action, x, y and meta state; a down
		// followed by an up at the origin is one press.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void refusedPageOffersItsActionsBackAndClose() throws Exception {
		// Adds a link to a "members" target to the server's second page; the server refuses that
		// target, which makes the app show a chooser.
		server().data().getJSONObject("contents").getJSONObject("pages").getJSONObject("welcome-2").getJSONArray("items")
				.put(new JSONObject().put("kind", 1).put("text", "Members").put("target", "members"));
		BaseActivity activity = open(700);
		shown(activity, "First&nbsp;paragraph");
		tap(ContentShowView.getWebView(view(activity)), "link:members");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog dialog = shadowOf(chooser);
		// The chooser lists the page's own actions first, then going back, then closing, so here
		// it holds one action plus the two fixed entries.
		assertEquals(3, dialog.getItems().length);
		assertEquals("Log in", dialog.getItems()[0]);
		assertEquals(activity.getString(R.string.content_back), dialog.getItems()[1]);
		// the chooser put away, a link loads again
		chooser.cancel();
		tap(ContentShowView.getWebView(view(activity)), "link:welcome-2");
		shown(activity, "The&nbsp;second&nbsp;page.");
		tap(ContentShowView.getWebView(view(activity)), "link:members");
		// The wait compares dialog instances, because the earlier chooser would otherwise satisfy
		// it at once.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != chooser);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loadErrorOffersRetryAndClose() throws Exception {
		BaseActivity activity = open(700);
		shown(activity, "First&nbsp;paragraph");
		JSONObject contents = server().data().getJSONObject("contents");
		// With "pages" taken out the server answers HTTP 500, which the app shows in an error
		// dialog.
		JSONObject pages = (JSONObject) contents.remove("pages");
		tap(ContentShowView.getWebView(view(activity)), "link:welcome-2");
		waitFor(() -> message().contains("HTTP 500"));
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// The data is put back before the positive button is pressed, so the retry succeeds and
		// loads the page that failed.
		contents.put("pages", pages);
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shown(activity, "The&nbsp;second&nbsp;page.");

		contents.remove("pages");
		tap(ContentShowView.getWebView(view(activity)), "link:welcome");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != error && message().contains("HTTP 500"));
		// The negative button of the error dialog closes the screen; isFinishing is awaited
		// because closing goes through the looper.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> activity.isFinishing());
	}

	@Test
	public void changeReadingOptions() throws Exception {
		BaseActivity activity = open(700);
		shown(activity, "First&nbsp;paragraph");
		// RoboMenu is filled by the activity's own onCreateOptionsMenu. Items are then found by
		// the ids the activity gives them: 5 night mode, 3 images, 1 text size, 2 optimisation.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		android.content.SharedPreferences prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

		((org.robolectric.fakes.RoboMenuItem) menu.findItem(5)).click();
		// Night mode reloads the page with a black background and light text, and it stores
		// NightMode in the "htmlshow" preferences.
		assertTrue(shown(activity, "background-color:#000000").contains("color:#dddddd"));
		assertTrue(prefs.getBoolean("NightMode", false));
		// each title names what a tap does next
		assertEquals(activity.getString(R.string.menu_day), menu.findItem(5).getTitle().toString());

		((org.robolectric.fakes.RoboMenuItem) menu.findItem(3)).click();
		// With images hidden the page shows a bracketed placeholder text instead of image
		// addresses, and ShowImg is stored as 0.
		assertTrue(shown(activity, "【" + activity.getString(R.string.content_image) + "】").indexOf("ImageShow.ashx") < 0);
		assertEquals(0, prefs.getInt("ShowImg", 1));
		assertEquals(activity.getString(R.string.menu_showimg), menu.findItem(3).getTitle().toString());

		((org.robolectric.fakes.RoboMenuItem) menu.findItem(1)).click();
		// The size chooser lists sizes in order; entry 2 is the large one, which the page writes
		// as font-size:large.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(shown(activity, "font-size:large").contains("First&nbsp;paragraph"));
		// The preference keeps the platform text appearance style id, not a number of points.
		assertEquals(android.R.style.TextAppearance_Large, prefs.getInt("txtSize", 0));

		((org.robolectric.fakes.RoboMenuItem) menu.findItem(2)).click();
		// Turning optimisation off shows the page as written, stores NoOptimize as 1, and turns
		// the item's title into the offer to optimise again.
		shown(activity, "The page as it was written.");
		assertEquals(1, prefs.getInt("NoOptimize", 0));
		assertEquals(activity.getString(R.string.menu_optimize), menu.findItem(2).getTitle().toString());
	}

	/**
	 * A picture address on the test server; the share post has to carry it unchanged as "imgurl".
	 */
	private static final String PICTURE = "http://127.0.0.1:18080/utility/Picture.ashx?name=kayak&w=400&h=400";

	/**
	 * Builds the share screen with the extras a content page passes: the action, the title and the
	 * picture address.
	 */
	private static ShareActivity share(int actionId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", item(actionId)).putExtra("Title",
				"Welcome to the reader").putExtra("ImageURL", PICTURE);
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	private static void pick(ShareActivity activity, int position) {
		// The channel list is the only child of the content root. populateItems creates its rows
		// so that getChildAt returns a view for performItemClick.
		ListView channels = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		shadowOf(channels).populateItems();
		channels.performItemClick(channels.getChildAt(position), position, position);
	}

	@Test
	public void shareContentToChannel() throws Exception {
		ShareActivity activity = share(700);
		// The channel at position 2 posts the share to the server, then opens a server form in
		// BaseActivity and finishes the share screen.
		pick(activity, 2);
		waitFor(() -> activity.isFinishing());
		Intent form = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), form.getComponent().getClassName());
		assertEquals(3, form.getIntExtra("ShareType", 0));
		assertEquals("Share to Weibo", ((unnamed.ApiFormList) form.getSerializableExtra("ApiFormShowList")).title);
		// The share the server records holds the content's actionId and the picture address.
		JSONArray shares = server().data().getJSONObject("contents").getJSONArray("shares");
		assertEquals(1, shares.length());
		assertEquals(700, shares.getJSONObject(0).getInt("actionId"));
		assertEquals(PICTURE, shares.getJSONObject(0).getString("imgurl"));

		// the server refuses a private content; WeChat channels need WeChat
		ShareActivity refused = share(702);
		// For a refused content the server's own message is shown in the dialog.
		pick(refused, 2);
		waitFor(() -> message().equals("This content cannot be shared."));
		ShareActivity wechat = share(700);
		// The channel at position 0 needs a messaging app that is not installed, so only a dialog
		// appears and nothing is posted.
		pick(wechat, 0);
		assertEquals(wechat.getString(R.string.weixin_install), message());
	}

	@Test
	public void shareToWeChatDirectly() throws Exception {
		BaseActivity activity = open(700);
		ActionItem web = new ActionItem();
		// A type 104 action shares a web page straight to a messaging app, using its title, its
		// share text and its target.
		web.type = 104;
		web.title = "Welcome";
		web.shareText = "Have a look";
		web.target = "http://127.0.0.1:18080/web/Index.html";
		ActionLauncher.launchAction(activity, web, null);
		// Without that app's package a "not installed" message is shown.
		waitFor(() -> message().equals(activity.getString(R.string.wx_not_installed)));

		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// Installing a bare PackageInfo under the package name is enough for the app's check to
		// pass.
		shadowOf(activity.getPackageManager()).installPackage(wechat);
		ActionLauncher.launchAction(activity, web, null);
		// The share intent is started from the application context, so it is read from the
		// application's shadow rather than the activity's.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Have a look"));
	}
}

package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.ralrotra.client2177676.view.ContentShowView;
import cn.ralrotra.client2177676.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.HttpClient;
import unnamed.InnerWebViewHolder;
import unnamed.JsBridge;
import unnamed.LoginSession;

/** W1 the in-app web page, W2 web mode, A5 the exit dialogs of web mode and the PhoneGap screen. */
public class WebTest extends AppTest {

	/**
	 * Every server address in these tests is base() followed by a path.
	 */
	private static String base() {
		return LoginSession.getBaseUrl(RuntimeEnvironment.getApplication(), "");
	}

	/** A web action's screen, as WebActionTask opens it (a path on the server, or an address). */
	private static BaseActivity openWebAction(String path) {
		ActionItem page = new ActionItem();
		page.type = 1;
		page.title = "Web";
		page.url = path.startsWith("http") ? path : base() + path;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", page);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Web mode, as main opens it in place of the home page when the home data names one. */
	private static HtmlModeActivity openWebMode(String path) throws Exception {
		// Home data naming a web mode makes main start HtmlModeActivity with this address. Here it
		// is full screen with the toolbar.
		server().data().getJSONObject("home").put("webMode", new JSONObject().put("url", base() + path).put("fullScreen", true).put("showToolbar", true));
		main home = Robolectric.buildActivity(main.class).setup().get();
		// main finishes once it has started web mode, so its started intent can only be read after
		// that.
		waitFor(() -> home.isFinishing());
		Intent intent = started(home, HtmlModeActivity.class.getName());
		return Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
	}

	/**
	 * Each action is its own event at (10, 10). The main looper runs only after the last one, so
	 * the posted UI changes are checked once.
	 */
	private static void touch(View view, int... actions) {
		for (int action : actions) {
			view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(int button) {
		// Takes the latest dialog of any kind, so that dialog must be an AlertDialog.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity the screen started: of that class, or (null) a view of an address. */
	private static Intent started(Activity activity, String className) {
		// Takes started intents in order and drops those that do not match, so a later call never
		// sees them.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
			if (className == null ? Intent.ACTION_VIEW.equals(intent.getAction())
					: intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
				return intent;
			}
		}
		throw new AssertionError("not started: " + className);
	}

	/** The link of the server's page whose text is title, absolute as the web view resolves it. */
	private static String link(String pageUrl, String title) throws Exception {
		String html = HttpClient.fetch(RuntimeEnvironment.getApplication(), pageUrl, 0, false, false);
		// The title is put into the pattern unquoted, so characters such as ( or ? in it act as
		// regex syntax.
		Matcher m = Pattern.compile("href=\"([^\"]*)\">" + title + "<").matcher(html);
		assertTrue(html, m.find());
		// The href is relative and HTML-escaped: "&amp;" becomes "&", and the base is put in
		// front, as the web view resolves it.
		return base() + m.group(1).replace("&amp;", "&");
	}

	@Test
	public void W1_inAppWebPage() throws Exception {
		BaseActivity activity = openWebAction("/web/Index.html?page=index");
		InnerWebView view = (InnerWebView) activity.contentLayout.getChildAt(0);
		WebView web = InnerWebView.getWebView(view);
		ShadowWebView shadow = shadowOf(web);
		assertEquals(base() + "/web/Index.html?page=index", shadow.getLastLoadedUrl());
		// the app's bridge is offered to the server's own pages only
		assertTrue(shadow.getJavascriptInterface("zhuievent") instanceof InnerWebViewHolder);
		// A page from another host removes the bridge, and a server page adds it back.
		shadow.getWebViewClient().onPageStarted(web, "http://example.com/", null);
		assertNull(shadow.getJavascriptInterface("zhuievent"));
		shadow.getWebViewClient().onPageStarted(web, base() + "/web/Index.html?page=index", null);
		assertTrue(shadow.getJavascriptInterface("zhuievent") instanceof InnerWebViewHolder);
		// A screen opened straight at another host never gets the bridge.
		assertNull(shadowOf(InnerWebView.getWebView((InnerWebView) openWebAction("http://example.com/").contentLayout.getChildAt(0))).getJavascriptInterface("zhuievent"));
		// the finished page's title goes to the title bar
		shadow.getWebViewClient().onPageFinished(web, web.getUrl());
		// The title update is posted, so the looper must run before the title bar is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(web.getTitle(), activity.titleText.getText().toString());

		// a web action starts without the toolbar; a touch shows the floating share and menu
		// buttons, a tap on share brings the toolbar back
		View toolbar = activity.findViewById(R.id.toolbar);
		assertEquals(View.GONE, toolbar.getVisibility());
		touch(web, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.share).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.menu).getVisibility());
		touch(activity.findViewById(R.id.share), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.share).getVisibility());

		// a jump to a page: the web view loads it, and the jump stays out of the history
		WebViewClient client = shadow.getWebViewClient();
		String jump = link(base() + "/web/Index.html?page=index", "Offers");
		// false leaves the load to the web view itself.
		assertFalse(client.shouldOverrideUrlLoading(web, jump));
		assertTrue(HttpClient.fetch(activity, jump, 0, false, false).contains("<h1>Offers</h1>"));
		int history = InnerWebView.getBackStack(view).size();
		// A reported visit to the jump address leaves the back stack as it was. A real load of the
		// target adds exactly one entry.
		client.doUpdateVisitedHistory(web, jump, false);
		assertEquals(history, InnerWebView.getBackStack(view).size());
		web.loadUrl(base() + "/web/Index.html?page=offers");
		client.doUpdateVisitedHistory(web, base() + "/web/Index.html?page=offers", false);
		assertEquals(history + 1, InnerWebView.getBackStack(view).size());

		// a jump to an action group: the app opens the group (its actions to choose from)
		assertTrue(client.shouldOverrideUrlLoading(web, link(base() + "/web/Index.html?page=index", "Choose a section")));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		assertEquals("Call us", items[0].toString());
		assertEquals("Website", items[1].toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// back goes back in the history, the forward button forward, home to the home screen
		shadow.pushEntryToHistory(base() + "/web/Index.html?page=index");
		shadow.pushEntryToHistory(base() + "/web/Index.html?page=offers");
		activity.findViewById(R.id.back).performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		// the back key steps back in the page and is used up, so the screen stays
		shadow.setCanGoBack(true);
		assertTrue(view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(2, shadow.getGoBackInvocations());
		// The button with id refresh acts as forward here: its click counts as goForward.
		activity.findViewById(R.id.refresh).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		activity.findViewById(R.id.home).performClick();
		Intent home = started(activity, main.class.getName());
		// CLEAR_TOP brings back the existing home screen instead of stacking a new one above this
		// one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// a download asks first, then hands the address to the system
		shadow.getDownloadListener().onDownloadStart(base() + "/web/Index.html?page=offers", "", "", "application/octet-stream", 10);
		click(DialogInterface.BUTTON_POSITIVE);
		Intent view1 = started(activity, null);
		assertEquals(base() + "/web/Index.html?page=offers", view1.getDataString());

		// a file input opens the chooser; the picked file goes back to the page
		final Uri[] picked = new Uri[1];
		((MyWebChromeClient) shadow.getWebChromeClient()).openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				picked[0] = uri;
			}
		});
		// The chooser is started for a result with request code 1. An OK result with a data
		// address passes that address to the page's callback.
		org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/photo.jpg")));
		assertEquals(Uri.parse("content://files/photo.jpg"), picked[0]);

		// with no history the floating menu button closes the screen
		shadow.setCanGoBack(false);
		// A touch on the page first shows the floating menu button.
		touch(web, MotionEvent.ACTION_DOWN);
		touch(activity.findViewById(R.id.menu), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void W2_webMode() throws Exception {
		HtmlModeActivity activity = openWebMode("/web/Index.html?page=offers");
		ShadowWebView shadow = shadowOf(activity.webView);
		assertEquals(base() + "/web/Index.html?page=offers", shadow.getLastLoadedUrl());
		// Web mode offers a JsBridge under the same name the in-app page uses for
		// InnerWebViewHolder.
		assertTrue(shadow.getJavascriptInterface("zhuievent") instanceof JsBridge);
		shadow.getWebViewClient().onPageStarted(activity.webView, "http://example.com/", null);
		assertNull(shadow.getJavascriptInterface("zhuievent"));
		shadow.getWebViewClient().onPageFinished(activity.webView, activity.webView.getUrl());
		shadowOf(Looper.getMainLooper()).idle();
		// In web mode the page title becomes the activity's title, as there is no title bar.
		assertEquals(activity.webView.getTitle(), activity.getTitle().toString());

		// full screen: a touch hides the toolbar for the floating buttons, the panel button brings it back
		View toolbar = activity.findViewById(R.id.webModeToolbar);
		touch(activity.webView, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		assertEquals(View.GONE, toolbar.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnFavoriteImage).getVisibility());
		// a drag of the panel button moves it and keeps the toolbar hidden
		View panel = activity.findViewById(R.id.btnPanel);
		touch(panel, MotionEvent.ACTION_DOWN);
		// A move from y 10 to y 60, 50 pixels, counts as a drag and not a tap.
		panel.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, 60, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 60, 0));
		assertEquals(View.GONE, toolbar.getVisibility());
		// A plain tap on the panel button shows the toolbar and hides the button itself.
		touch(panel, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.btnPanel).getVisibility());

		// toolbar: reload; back goes back in the history
		activity.findViewById(R.id.btnRefresh).performClick();
		assertEquals(1, shadow.getReloadInvocations());
		shadow.setCanGoBack(true);
		activity.findViewById(R.id.btnBack).performClick();
		assertEquals(1, shadow.getGoBackInvocations());

		// a download asks first, then hands the address to the system
		shadow.getDownloadListener().onDownloadStart(base() + "/web/Index.html?page=index", "", "", "application/octet-stream", 10);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(base() + "/web/Index.html?page=index", started(activity, null).getDataString());

		// a file input opens the chooser, the picked file goes back to the page
		final Uri[] picked = new Uri[1];
		((MyWebChromeClient) shadow.getWebChromeClient()).openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				picked[0] = uri;
			}
		});
		org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/a.png")));
		assertEquals(Uri.parse("content://files/a.png"), picked[0]);

		// a sub-screen's result: 2 reloads, 7 goes home, 6 closes with 2
		Intent sub = new Intent(activity, BaseActivity.class);
		activity.startActivityForResult(sub, 60234);
		shadowOf(activity).receiveResult(sub, 2, null);
		// The refresh button already made the count 1, so 2 means one reload for this result.
		assertEquals(2, shadow.getReloadInvocations());
		activity.startActivityForResult(sub, 60234);
		shadowOf(activity).receiveResult(sub, 7, null);
		started(activity, main.class.getName());
		activity.startActivityForResult(sub, 60234);
		shadowOf(activity).receiveResult(sub, 6, null);
		assertEquals(2, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	/** A page's alert (in-app page, web mode, content page) shows the app's dialog; its button lets the page go on. */
	@Test
	public void jsAlertIsAnsweredByItsButton() throws Exception {
		WebView inner = InnerWebView.getWebView((InnerWebView) openWebAction("/web/Index.html").contentLayout.getChildAt(0));
		BaseActivity content = ContentTest.open(700);
		// The content page's view exists only after its data has loaded.
		waitFor(() -> ContentTest.view(content) != null);
		// All three kinds of page answer a JS alert the same way.
		for (WebView web : new WebView[] { inner, openWebMode("/web/Index.html").webView, ContentShowView.getWebView(ContentTest.view(content)) }) {
			final int[] answers = new int[1];
			JsResult result = new JsResult(r -> answers[0]++);
			assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, web.getUrl(), "Saved", result));
			assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			// The dialog answers through its negative button, and that answer confirms the result
			// rather than cancelling it.
			click(DialogInterface.BUTTON_NEGATIVE);
			assertEquals(1, answers[0]);
			assertTrue(result.getResult());
		}
	}

	@Test
	public void A5_exitDialogOfWebModeAndPhoneGap() throws Exception {
		HtmlModeActivity web = openWebMode("/web/Index.html");
		// With no page history, the back key asks whether to exit instead of going back.
		shadowOf(web.webView).setCanGoBack(false);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(web.getString(R.string.are_you_sure_exit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The negative button keeps the screen open, so no result is set.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
		assertFalse(web.isFinishing());

		PhoneGap gap = Robolectric.buildActivity(PhoneGap.class).setup().get();
		gap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(gap.getString(R.string.are_you_sure_exit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gap).getResultCode());
		assertFalse(gap.isFinishing());
	}

	@Test
	public void webPageErrorShowsTheNetworkProblemToast() throws Exception {
		BaseActivity activity = openWebAction("/web/Index.html");
		WebView web = InnerWebView.getWebView((InnerWebView) activity.contentLayout.getChildAt(0));
		shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", web.getUrl());
		shadowOf(Looper.getMainLooper()).idle();
		// The toast is the network notice, ": " and the error description.
		assertEquals(activity.getString(R.string.network_problem_notice) + ": net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

		HtmlModeActivity mode = openWebMode("/web/Index.html");
		shadowOf(mode.webView).getWebViewClient().onReceivedError(mode.webView, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", mode.webView.getUrl());
		shadowOf(Looper.getMainLooper()).idle();
		// Web mode gives the same format: notice, ": " and the description.
		assertEquals(mode.getString(2131165250) + ": net::ERR_CONNECTION_REFUSED", ShadowToast.getTextOfLatestToast());
	}
}

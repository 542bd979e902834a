/*
 * Drives the home activity `main` under Robolectric against a test server whose JSON each test
 * edits through server().data() before starting the screen, then checks what the screen shows.
 * start() builds and sets up the activity and returns once a view with a fixed id is visible or an
 * alert dialog exists, so it serves both successful and failing loads. texts and allTexts flatten
 * rows into newline-separated text, so a whole list is compared in one assertion. click presses a
 * dialog button and drains the main looper, so work the handler posts has run before the next
 * assertion.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A1–A3, A5, G4: the home screen as a user starts it. */
public class HomeScreenTest extends AppTest {

	/**
	 * waitFor comes from AppTest. Because a dialog already registered with ShadowAlertDialog also
	 * ends the wait, tests that call start a second time reset ShadowAlertDialog first. Otherwise
	 * a dialog left over from the earlier launch would make start return at once.
	 */
	private static main start() throws Exception {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		final main activity = controller.get();
		waitFor(() -> activity.findViewById(2131296461).getVisibility() == View.VISIBLE || ShadowAlertDialog.getLatestAlertDialog() != null);
		return activity;
	}

	/** The texts of an adapter's rows, as the list or grid shows them. */
	private static String texts(android.widget.AdapterView<?> list) {
		// Each row is inflated fresh (convertView null) and its texts are appended in row order.
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			all.append(allTexts(list.getAdapter().getView(i, null, list)));
		}
		return all.toString();
	}

	/**
	 * Walks the view tree depth-first. A TextView (buttons included, as they extend it) yields its
	 * text and a newline. Empty text yields nothing, so blank labels add no empty lines. Other
	 * leaf views yield "". For example, a row holding "News" and an empty subtitle gives "News\n".
	 */
	private static String allTexts(View view) {
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return text.length() > 0 ? text + "\n" : "";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				all.append(allTexts(group.getChildAt(i)));
			}
		}
		return all.toString();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Click handlers may post work to the main looper; idling runs it before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsTheMenuListAndToolbar() throws Exception {
		main activity = start();
		ListView list = main.getTextListView(activity);
		assertEquals(View.VISIBLE, list.getVisibility());
		// The text-style list holds exactly three rows for the server's home data.
		assertEquals(3, list.getAdapter().getCount());
		String title = ((TextView) activity.findViewById(2131296460)).getText().toString();
		String rows = texts(list);
		String toolbar = texts(main.getToolbarGrid(activity));
		System.out.println("Home screen shows:\n" + title + "\n--\n" + rows + "--\n" + toolbar);
		assertEquals("News\nProducts\nCall us\n", rows);
		// two toolbar items and the "more" cell
		assertEquals("News\nWebsite\n" + activity.getString(2131165237) + "\n", toolbar);

		// a group of two opens its first item, with the group as tabs, and shows its list
		list.performItemClick(null, 1, 1);
		// getNextStartedActivity consumes the recorded intent, which is then replayed into a real
		// BaseActivity to check the opened screen.
		android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(2, ((unnamed.InnerItem) opened.getSerializableExtra("InnerItem")).group.items.size());
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		assertEquals("Products", ((TextView) screen.findViewById(R.id.titletext)).getText().toString());
		// The inner list loads asynchronously after setup, so the test polls until the product
		// text appears.
		waitFor(() -> allTexts(screen.contentLayout).contains("Product 1"));
	}

	@Test
	public void rowStyleListShowsCommentsAndHtmlPageShows() throws Exception {
		// getJSONObject returns the nested object held by the server data, so put on it changes
		// what the next start receives.
		JSONObject home = server().data().getJSONObject("home");
		home.put("listStyle", 1);
		main activity = start();
		ListView rows = main.getRowListView(activity);
		assertEquals(View.VISIBLE, rows.getVisibility());
		assertEquals(View.GONE, main.getTextListView(activity).getVisibility());
		assertEquals("News\nProducts\nOffers\nCall us\n", texts(rows));

		// an HTML home page shows once it is loaded, in place of the loading sign
		home.put("html", "<h1>Hello home</h1>");
		// Clears any dialog from the first launch so start waits for this launch's own state.
		ShadowAlertDialog.reset();
		main page = start();
		android.webkit.WebView web = main.getWebView(page);
		assertEquals("<h1>Hello home</h1>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		// Robolectric's WebView never finishes loading by itself, so the page-finished callback is
		// called by hand to trigger the swap from the loading view to the page.
		shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
		assertTrue(web.isShown());
		assertEquals(View.GONE, page.findViewById(2131296459).getVisibility());
	}

	@Test
	public void unreachableServerShowsErrorWithRetryAndExit() throws Exception {
		// The home object is kept so it can be put back for the retry. Without it the server
		// answers with an error whose message contains 500.
		JSONObject home = server().data().getJSONObject("home");
		server().data().remove("home");
		main activity = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("500"));

		server().data().put("home", home);
		// The positive button retries the load; with the data restored, the list fills with its
		// three rows.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> main.getTextListView(activity).getAdapter() != null);
		assertEquals(3, main.getTextListView(activity).getAdapter().getCount());

		server().data().remove("home");
		ShadowAlertDialog.reset();
		main failing = start();
		// On a fresh failing launch, the negative button finishes the activity.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(failing.isFinishing());
	}

	@Test
	public void overlayBannerShowsThenHidesAfterItsDuration() throws Exception {
		main activity = start();
		View overlay = main.getOverlayView(activity);
		waitFor(() -> overlay.getVisibility() == View.VISIBLE);
		// Advances the main looper clock 3000 ms, running every delayed callback due by then,
		// including the one that hides the overlay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(View.GONE, overlay.getVisibility());
	}

	@Test
	public void noticeShowsOnceAfterItIsConfirmed() throws Exception {
		// Uses the controller directly, not start, because the activity must be fully torn down
		// before the second launch.
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Welcome to the new version.", shadowOf(notice).getMessage().toString());
		click(notice, DialogInterface.BUTTON_POSITIVE);
		// The second launch must not show the notice, so the confirmation has to outlive this
		// activity instance.
		controller.pause().stop().destroy();

		ShadowAlertDialog.reset();
		main again = start();
		waitFor(() -> main.getToolbarGrid(again).getAdapter() != null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backAsksBeforeExitAndNoKeepsTheApp() throws Exception {
		main activity = start();
		ShadowAlertDialog.reset();
		// Calls onKeyDown directly rather than dispatching the event through the window.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(2131165364), shadowOf(dialog).getMessage().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// Declining leaves the result code unchanged and the activity running.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void statisticsSessionsAreCounted() throws Exception {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// Pausing ends the session: the counter rises to 1 and the active flag is cleared.
		controller.pause();
		android.content.SharedPreferences stats = controller.get().getSharedPreferences("statistics", 0);
		assertEquals("2", controller.get().getString(R.string.statistical_source));
		assertEquals(1, stats.getInt("sessions", 0));
		assertTrue(!stats.getBoolean("active", true));

		// an inner screen counts its own session
		ActivityController<BaseActivity> inner = Robolectric.buildActivity(BaseActivity.class,
				new android.content.Intent(controller.get(), BaseActivity.class).putExtra("isExtends", true)).setup();
		// Setting up an inner BaseActivity with isExtends marks a session as active again. Pausing
		// it counts a second session.
		assertTrue(stats.getBoolean("active", false));
		inner.pause();
		assertEquals(2, stats.getInt("sessions", 0));
		assertTrue(!stats.getBoolean("active", true));
	}
}

/*
 * Exercises designed module pages on the home screen and inside BaseActivity. It covers loading
 * and rendering modules, grid and picture taps, reloading, HTML pages and their links, the error
 * dialog's retry and exit, unknown pages, search, recycled rows and the carousels' scrolling
 * threads. A page is opened by an ActionItem of type 10 with a pageId or a pageUrl. The page view
 * is contentLayout's first child, and its ModulePageLayout is reached through a static getter.
 * Tests edit server().data() before a load and read the result back with texts().
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.component.MyGridView;
import cn.ralrotra.client2177676.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ListModuleLayout;
import unnamed.ListModuleLayoutAlt;

/** A1 (module-page branch), D1, D2: designed pages on the home screen and inside the app. */
public class ModulePageTest extends AppTest {

	/** A module page as an action opens it (type 10 with its pageId or pageUrl). */
	private static BaseActivity open(int pageId, String pageUrl) {
		// The intent needs no component, because buildActivity supplies the activity class.
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item(pageId, pageUrl))).setup().get();
	}

	private static ActionItem item(int pageId, String pageUrl) {
		ActionItem item = new ActionItem();
		item.type = 10;
		item.title = "Shop";
		item.pageId = pageId;
		item.pageUrl = pageUrl;
		return item;
	}

	private static ModulePageView page(BaseActivity activity) {
		// This cast expects the page view to be contentLayout's first child and throws otherwise.
		return (ModulePageView) activity.contentLayout.getChildAt(0);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static AlertDialog latestDialog() throws Exception {
		// Progress dialogs are skipped. An older dialog can still match, which is why the second
		// half of loadErrorRetriesAndExits calls ShadowAlertDialog.reset first.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void homeScreenShowsTheModulePage() throws Exception {
		JSONObject pages = server().data().getJSONObject("pages");
		// Page 1 becomes the home data's modulePage, and main shows its page layout once the page
		// has loaded.
		server().data().getJSONObject("home").put("modulePage", pages.getJSONObject("1"));
		main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getPageLayout(activity).getVisibility() == View.VISIBLE);
		String shown = texts(main.getPageBuilder(activity));
		assertTrue(shown, shown.contains("Offers") && shown.contains("Which colour?"));
	}

	@Test
	public void browseAModulePage() throws Exception {
		// Only create runs here, so the test can pause before the remaining lifecycle steps.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item(1, ""))).create();
		// a load that started at once would be done before the update that bind posted runs
		Thread.sleep(500);
		BaseActivity activity = controller.start().postCreate(null).resume().visible().get();
		ModulePageLayout layout = ModulePageView.getPageLayout(page(activity));
		waitFor(() -> texts(layout).contains("Store moved"));
		// the list loads run one after another: a task queued after them ends when they have
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... none) {
				return null;
			}
		}.execute().get();
		// get() returns after the queued task has run. Idling the main looper then delivers the
		// completed loads to the views.
		shadowOf(Looper.getMainLooper()).idle();
		String shown = texts(layout);
		assertTrue(shown, shown.contains("Products") && shown.contains("@Bob:") && shown.contains("Opening hours"));
		// The first and last index are equal only when Store moved appears exactly once.
		assertEquals(shown, shown.indexOf("Store moved"), shown.lastIndexOf("Store moved"));

		// a grid entry with one action opens it; one with several opens its default with the entry
		MyGridView grid = find(layout, MyGridView.class);
		// Position 0 is the entry with one action; position 1 is the entry with several.
		grid.performItemClick(null, 0, 0);
		ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("News", opened.title);
		grid.performItemClick(null, 1, 1);
		Intent website = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://127.0.0.1:18080/web/Index.html", website.getDataString());
		assertEquals("Contact", ((InnerItem) website.getSerializableExtra("InnerItem")).entry.title);

		// a card's picture opens the picture viewer
		activity.findViewById(R.id.QuoteImage).performClick();
		Intent picture = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
		// SourceID carries the picture's URL, which names the red picture.
		assertTrue(picture.getStringExtra("SourceID").contains("name=red"));

		// reload from the title bar shows what the server has now
		server().data().getJSONObject("pages").getJSONObject("1").getJSONArray("modules").getJSONObject(3).getJSONArray("entries")
				.getJSONObject(0).put("title", "Deals");
		activity.findViewById(R.id.topbar_reload).performClick();
		waitFor(() -> texts(layout).contains("Deals"));
	}

	@Test
	public void browseAnHtmlPageAndItsLinks() throws Exception {
		BaseActivity activity = open(0, "/module/Page.aspx?PageID=2");
		WebView web = ModulePageView.getWebView(page(activity));
		waitFor(() -> web.getVisibility() == View.VISIBLE);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("About us"));
		// Calling the WebViewClient directly simulates a tapped link. The tel: link is passed on
		// as an activity intent.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
		assertEquals("tel:10086", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void loadErrorRetriesAndExits() throws Exception {
		// Removing pages makes the page load fail. The object is kept so it can be put back before
		// Retry.
		JSONObject pages = (JSONObject) server().data().remove("pages");
		BaseActivity activity = open(1, "");
		AlertDialog error = latestDialog();
		server().data().put("pages", pages);
		// The positive button is Retry; the second half uses the negative button, Exit.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ModulePageLayout layout = ModulePageView.getPageLayout(page(activity));
		waitFor(() -> texts(layout).contains("Offers"));

		server().data().remove("pages");
		// Reset so that latestDialog cannot return the earlier error dialog.
		ShadowAlertDialog.reset();
		BaseActivity failing = open(1, "");
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(failing.isFinishing());
	}

	@Test
	public void unknownPageOffersItsActions() throws Exception {
		// Page 99 is missing from the data, so the dialog lists the page's actions with Home
		// first.
		BaseActivity activity = open(99, "");
		AlertDialog choice = latestDialog();
		AdapterView<?> items = choice.getListView();
		assertEquals("Home", items.getAdapter().getItem(0).toString());
		shadowOf(choice).clickOnItem(0);
		ActionItem home = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("Home", home.title);

		// once the server has the page, the entry just past the actions loads it again
		server().data().getJSONObject("pages").put("99", server().data().getJSONObject("pages").get("1"));
		shadowOf(choice).clickOnItem(1);
		ModulePageLayout layout = ModulePageView.getPageLayout(page(activity));
		waitFor(() -> texts(layout).contains("Offers"));
	}

	@Test
	public void searchOpensTheResultPage() throws Exception {
		BaseActivity activity = open(1, "");
		waitFor(() -> activity.findViewById(R.id.searchInput) != null);
		((EditText) activity.findViewById(R.id.searchInput)).setText("new products");
		activity.findViewById(R.id.searchButton).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		ActionItem result = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		// The space in the query is encoded as a plus sign in the result URL.
		assertTrue(result.url, result.url.startsWith("http://127.0.0.1:18080/web/Search.html?q=new+products"));
	}

	@Test
	public void recycledRowsShowTheirOwnEntryAndCarouselsStopOnInterrupt() throws Exception {
		JSONObject page = server().data().getJSONObject("pages").getJSONObject("1");
		JSONArray pictures = page.getJSONArray("modules").getJSONObject(0).getJSONArray("entries");
		JSONObject lamp = new JSONObject().put("card", new JSONObject().put("type", 3)
				.put("detail", new JSONObject().put("title", "Lamp").put("imageUrl", "/utility/Picture.ashx?name=lamp&w=64&h=64")));
		JSONObject desk = new JSONObject().put("card", new JSONObject().put("type", 3).put("detail", new JSONObject().put("title", "Desk")));
		// Page 3 reuses page 1's picture entries in two modules and its list in a third. It then
		// adds two detail cards: Lamp with a picture and Desk without.
		server().data().getJSONObject("pages").put("3", new JSONObject().put("modules", new JSONArray()
				.put(new JSONObject().put("type", 1).put("entries", pictures)).put(new JSONObject().put("type", 2).put("entries", pictures))
				.put(new JSONObject().put("type", 6).put("backgroundStyle", 8).put("entries", page.getJSONArray("list")))
				.put(new JSONObject().put("type", 7).put("entries", new JSONArray().put(lamp).put(desk)))));
		ModulePageLayout layout = ModulePageView.getPageLayout(page(open(3, "")));
		waitFor(() -> texts(layout).contains("Desk"));

		// a row recycled at the other parity takes that parity's colour
		ListView rows = find(layout, ListModuleLayout.class).list;
		// Row 0's view is passed as convertView for position 1, so the odd row is drawn in a view
		// bound at the even parity.
		View row = rows.getAdapter().getView(1, rows.getAdapter().getView(0, null, rows), rows);
		assertEquals(ModulePageLayout.getColorScheme(layout).oddRowColor, ((ColorDrawable) row.getBackground()).getColor());
		// a detail card without a picture recycled from one with a picture shows none and opens no viewer
		ListView cards = find(layout, ListModuleLayoutAlt.class).list;
		View card = cards.getAdapter().getView(0, null, cards);
		ImageView picture = (ImageView) card.findViewById(R.id.text_right_img);
		// The same card view is rebound to Desk, so picture is the very ImageView that held Lamp's
		// image.
		cards.getAdapter().getView(1, card, cards);
		assertNull(picture.getDrawable());
		assertFalse(picture.hasOnClickListeners());

		// the carousels scroll on their own threads; an interrupt ends them
		HashSet<String> kinds = new HashSet<String>();
		ArrayList<String> running = new ArrayList<String>();
		// Every live thread is scanned, and at most one AutoScroller frame is taken from each
		// because of the break. The interrupt is followed by a join of up to one second.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().endsWith("AutoScroller")) {
					kinds.add(frame.getClassName());
					thread.getKey().interrupt();
					thread.getKey().join(1000);
					if (thread.getKey().isAlive()) {
						running.add(frame.getClassName());
					}
					break;
				}
			}
		}
		// Two distinct AutoScroller classes must be found, and none of their threads may outlive
		// the join.
		assertEquals(2, kinds.size());
		assertEquals("[]", running.toString());
	}
}

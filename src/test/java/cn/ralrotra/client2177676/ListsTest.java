/*
 * Exercises the list screens: opening a list entry from a host screen, which list view each
 * display type gets, and the rows, paging, failure rows and load-error dialogs of the text list
 * and the full list. The launch helper builds a set-up host BaseActivity and hands an ActionItem
 * to ActionLauncher. The open helper then waits for the intent the loader starts and builds it
 * into a second activity, whose contentLayout is searched for the list view. Several tests edit
 * the server's JSON before pressing the title bar's reload, so the next answer differs from the
 * first. Dialogs are told apart by comparing them with the one shown before and by skipping
 * progress dialogs.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2177676.component.AlertDialogActivity;
import cn.ralrotra.client2177676.component.LayoutRelative;
import cn.ralrotra.client2177676.view.CListFullView;
import cn.ralrotra.client2177676.view.CListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GalleryData;
import unnamed.ListLoadTask;

/** D3 the list loader, D3a the text/commodity/comment list, D4 the full list. */
public class ListsTest extends AppTest {

	/** A list entry as the home screen gives it, launched from a screen. */
	private static BaseActivity launch(int actionId, int displayType, String hostId) throws Exception {
		// Only actionId, displayType and hostId vary between callers. The other fields are fixed,
		// so every launch takes the same route. An empty hostId is what open passes.
		ActionItem item = new ActionItem();
		item.zid = 20;
		item.actionId = actionId;
		item.type = 10;
		item.subCount = 1;
		item.displayType = displayType;
		item.hostId = hostId;
		Intent hostIntent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("isExtends", true);
		// The host is fully set up so that the loader has a live activity from which to start the
		// list screen or show its dialogs.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, hostIntent).setup().get();
		// The load finishes later, so callers wait on the host's started activities or on the
		// latest dialog rather than reading a result here.
		ActionLauncher.launchActionFromContext(host, item, null);
		return host;
	}

	/** Opens the list: the loader fetches it, then the screen it starts shows it. */
	private static BaseActivity open(int actionId, int displayType) throws Exception {
		BaseActivity host = launch(actionId, displayType, "");
		// peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
		// line still returns it.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	/**
	 * Depth-first search that returns the first view of the given class, including the root
	 * itself, or null when there is none. The loop condition doubles as the ViewGroup check, so a
	 * leaf view runs no iterations.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static View row(ListView list, int position) {
		// No convertView is passed, so each call inflates a fresh row that reflects the adapter's
		// data at that moment.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Waits for a dialog other than the one shown before (and not a progress dialog). */
	private static AlertDialog newDialog(AlertDialog before) throws Exception {
		// Passing null for before makes any dialog match. ProgressDialog extends AlertDialog, so
		// without the instanceof check the loader's progress dialog would match first.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String next(BaseActivity activity) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Returns null when nothing was started, otherwise the data URI when one is set, else the
		// started component's class name. getNextStartedActivity consumes the intent, so each call
		// moves on to the next one.
		return started == null ? null : started.getDataString() != null ? started.getDataString() : started.getComponent().getClassName();
	}

	@Test
	public void d3OpenListStartsItsViewByDisplayType() throws Exception {
		BaseActivity host = launch(201, 5, "");
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		Intent intent = shadowOf(host).getNextStartedActivity();
		// The fetched list travels in the intent as a GalleryData under ListInfo. Its 8 entries
		// later show as 9 rows once the trailing more row is added.
		assertEquals(8, ((GalleryData) intent.getSerializableExtra("ListInfo")).pages.size());
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertNotNull(find(list.contentLayout, CListView.class));
		// Display type 4 yields the full list view; display types 5 and 0 yield the plain list
		// view.
		assertNotNull(find(open(203, 4).contentLayout, CListFullView.class));
		assertNotNull(find(open(202, 0).contentLayout, CListView.class));
		// inline (mode below 0): the view joins the given layout
		ActionItem item = new ActionItem();
		item.zid = 20;
		item.actionId = 203;
		item.displayType = 4;
		LayoutRelative layout = new LayoutRelative(host);
		// Because the view is added to the layout instead of a screen being started, completion is
		// detected by the layout's child count reaching one.
		new ListLoadTask(host, item, null, "", -1, null, layout, new RelativeLayout.LayoutParams(-1, -1)).execute();
		waitFor(() -> layout.getChildCount() == 1);
		assertTrue(layout.getChildAt(0) instanceof CListFullView);
	}

	@Test
	public void d3FailureShowsTheServersAnswer() throws Exception {
		// a list only members see: its message and its action ("Log in")
		BaseActivity host = launch(206, 5, "");
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		Intent alert = shadowOf(host).getNextStartedActivity();
		// When the load fails with an action attached, the loader starts AlertDialogActivity with
		// the server's action as its ActionItem extra, in place of a list screen.
		assertEquals(AlertDialogActivity.class.getName(), alert.getComponent().getClassName());
		assertEquals("Log in", ((ActionItem) alert.getSerializableExtra("ActionItem")).title);
		// no server there: the error is shown
		BaseActivity down = launch(201, 5, "http://127.0.0.1:1");
		assertTrue(shadowOf(newDialog(null)).getMessage().length() > 0);
		// The failed load starts no screen at all; only the error dialog appears.
		assertEquals(null, shadowOf(down).getNextStartedActivity());
	}

	@Test
	public void d3aTextListShowsRowsAndLoadsTheNextPageAtTheEnd() throws Exception {
		BaseActivity activity = open(201, 5);
		ListView list = find(activity.contentLayout, ListView.class);
		// 8 entries plus the more row at position 8.
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("Notice 1", text(row(list, 0), R.id.data_first_text));
		assertEquals(activity.getString(2131165306), text(row(list, 8), 2131296425));
		// a row runs its default action
		row(list, 1).performClick();
		assertEquals("http://127.0.0.1:18080/web/Index.html?row=2112", next(activity));
		// the user scrolls to the end: the "more" row turns into the progress, page 2 comes in
		list.setSelection(8);
		waitFor(() -> list.getAdapter().getCount() == 12);
		// With 12 rows and Notice 12 at index 11, the last row is an entry. The more row is
		// therefore gone once the last page has arrived.
		assertEquals("Notice 12", text(row(list, 11), R.id.data_first_text));
	}

	@Test
	public void d3aCommentListShowsItsItems() throws Exception {
		BaseActivity activity = open(202, 6);
		ListView list = find(activity.contentLayout, ListView.class);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Comment 2", text(row(list, 1), R.id.data_first_text));
		row(list, 1).performClick();
		assertEquals("http://127.0.0.1:18080/web/Index.html?row=2212", next(activity));
	}

	@Test
	public void d3aFailureShowsTheMessageRowAndItsChoices() throws Exception {
		BaseActivity activity = open(201, 5);
		ListView list = find(activity.contentLayout, ListView.class);
		JSONObject notices = server().data().getJSONObject("lists").getJSONObject("201");
		// Setting login and failure on list 201 makes its next load fail with this message and a
		// single action.
		notices.put("login", true).put("failure", new JSONObject("{message: 'Members only now.', actions: [{title: 'Log in', type: 10}]}"));
		// The current dialog is remembered so that newDialog waits for the one this reload
		// produces.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		activity.findViewById(R.id.topbar_reload).performClick();
		AlertDialog choices = newDialog(before);
		assertEquals("Members only now.", text(row(list, 0), R.id.textid));
		// Two choices: the server's one action, then at index 1 the retry clicked below.
		assertEquals(2, choices.getListView().getCount());
		// retry once the list is open again
		notices.put("login", false);
		shadowOf(choices).clickOnItem(1);
		waitFor(() -> list.getAdapter().getCount() == 9);
	}

	@Test
	public void d3aLoadErrorOffersRetryAndExit() throws Exception {
		BaseActivity activity = open(201, 5);
		CListView view = find(activity.contentLayout, CListView.class);
		// getRequest exposes the view's request. Pointing its hostId at a port with nothing
		// listening makes the reload end in a load error.
		CListView.getRequest(view).hostId = "http://127.0.0.1:1";
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		activity.findViewById(R.id.topbar_reload).performClick();
		// The negative button is Exit. Idling the main looper lets queued work run before
		// isFinishing is checked.
		newDialog(before).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void d4FullListRowsActionsAndNextPage() throws Exception {
		// Post 1 comes as a type-1 entry (a plain row), Post 2 with two actions besides the default
		JSONArray posts = server().data().getJSONObject("lists").getJSONObject("203").getJSONArray("pages");
		posts.getJSONObject(0).put("detail", new JSONObject().put("type", 1));
		// Removing index 3 leaves Post 2 with exactly two actions besides its default, which the
		// chooser count below depends on.
		posts.getJSONObject(1).getJSONArray("actions").remove(3);
		BaseActivity activity = open(203, 4);
		ListView list = find(activity.contentLayout, ListView.class);
		// three rows and "more"
		assertEquals(4, list.getAdapter().getCount());
		View post = row(list, 0);
		assertEquals("Post 1", text(post, R.id.detail_page_11_title));
		assertEquals("3 replies", text(post, R.id.detail_page_11_chat));
		// Row 2 uses different view ids from the post rows, so one full list mixes item layouts.
		assertEquals("Desk lamp", text(row(list, 2), R.id.grid_list_item_5_title));
		// a row tap runs its default action
		post.performClick();
		assertEquals("http://127.0.0.1:18080/web/Index.html?row=2311", next(activity));
		// the action button: "Delete" (402) runs and removes the row
		post.findViewById(R.id.detail_page_11_button).performClick();
		assertEquals("http://127.0.0.1:18080/web/Index.html?row=2312", next(activity));
		assertEquals("Post 2", text(row(list, 0), R.id.detail_page_11_title));
		// two actions besides the default: the chooser of all three, and cancel
		row(list, 0).findViewById(R.id.detail_page_11_button).performClick();
		// Three actions plus a cancel entry give 4 items.
		assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
		// "more": page 2 comes in after the rows
		row(list, 2).performClick();
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("Post 5", text(row(list, 3), R.id.detail_page_11_title));
	}

	@Test
	public void d4ItemRowReloadsTheListWithItsLink() throws Exception {
		BaseActivity activity = open(204, 4);
		ListView list = find(activity.contentLayout, ListView.class);
		// List 204 starts with section rows. Tapping a section reloads the same list view with the
		// section's link instead of opening a new screen.
		View section = row(list, 0);
		assertEquals("Section A", text(section, R.id.data_first_text));
		section.performClick();
		waitFor(() -> text(row(list, 0), R.id.data_first_text).equals("Article A1"));
		assertEquals(2, list.getAdapter().getCount());
		// an article without a picture, drawn in the section's reused row, shows none
		assertEquals(null, ((ImageView) list.getAdapter().getView(0, section, list).findViewById(R.id.data_image)).getDrawable());
	}

	@Test
	public void d4FailureRowAndLoadErrorDialog() throws Exception {
		BaseActivity activity = open(203, 4);
		ListView list = find(activity.contentLayout, ListView.class);
		// This is the same members-only failure as the text list test. Here the message becomes
		// the list's only row and the actions go into a dialog.
		server().data().getJSONObject("lists").getJSONObject("203").put("login", true)
				.put("failure", new JSONObject("{message: 'Members only now.', actions: [{title: 'Log in', type: 10}]}"));
		activity.findViewById(R.id.topbar_reload).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Members only now.", text(row(list, 0), R.id.menu_footnote_item_text));
		assertEquals("Log in", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0).toString());
		// no server there: load_fail with Retry / Exit
		CListFullView.getRequest(find(activity.contentLayout, CListFullView.class)).hostId = "http://127.0.0.1:1";
		activity.findViewById(R.id.topbar_reload).performClick();
		// The wait matches on the dialog's title rather than its identity, because the failure
		// dialog from above is still the latest one until the error arrives.
		waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().equals(activity.getString(R.string.load_fail)));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the queued finish work before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}

/*
 * Drives ActionLauncher directly from BaseActivity instances built with Robolectric, then reads
 * what it started from ShadowActivity or from the latest AlertDialog. launchAction is checked for
 * each item type. launchActionWithParams is checked for how it handles the server's answer: a
 * message dialog, a chooser, a single started item, a connection error, and a failure that opens
 * AlertDialogActivity.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2177676.component.AlertDialogActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionParam;

/** B1, B2: actions opened and submitted through ActionLauncher, as a tapped item does. */
public class ActionsTest extends AppTest {

	/**
	 * zid is always 11, and params keeps its default value.
	 */
	static ActionItem item(int type, int actionId, String title, String target) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.zid = 11;
		item.actionId = actionId;
		item.title = title;
		item.target = target;
		return item;
	}

	/** The inner screen as ActionLauncher starts it for a type-10 item. */
	static BaseActivity screen(ActionItem item) {
		Intent intent = new Intent().putExtra("ActionItem", item).putExtra("ZID", item.zid).putExtra("ActionID", item.actionId)
				.putExtra("SourceID", item.target).putExtra("ActionParam", item.params);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** A screen that shows no view of its own (as the isExtends subclasses are started), to submit from. */
	static BaseActivity host() {
		// isExtends makes the screen show no view of its own, so it can serve as a plain launcher.
		Intent intent = new Intent().putExtra("ActionItem", item(10, 101, "News", "")).putExtra("isExtends", true);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Polls because some launches start their activity asynchronously; each call takes the next
	 * intent from the shadow's queue.
	 */
	static Intent started(final BaseActivity activity) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	static AlertDialog dialog() throws Exception {
		// The isShowing check keeps an earlier, dismissed dialog from satisfying the wait.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void openActionOfEachType() throws Exception {
		BaseActivity news = screen(item(10, 101, "News", ""));
		assertEquals("News", news.titleText.getText().toString());

		// Type 10 opens the inner screen for result with request code 60234; the started intent
		// carries the item, whose title is checked.
		ActionLauncher.launchAction(news, item(10, 103, "Offers", ""), null);
		ShadowActivity.IntentForResult inner = shadowOf(news).getNextStartedActivityForResult();
		assertEquals(60234, inner.requestCode);
		assertEquals("Offers", ((ActionItem) shadowOf(news).getNextStartedActivity().getSerializableExtra("ActionItem")).title);

		// Type 100 dials, turning the target into a tel: URI. Type 101 views the address. Type 14,
		// with a package that is not installed, ends in BaseActivity.
		ActionLauncher.launchAction(news, item(100, 104, "Call us", "10086"), null);
		assertEquals("tel:10086", started(news).getDataString());
		ActionLauncher.launchAction(news, item(101, 105, "Website", "http://example.com/"), null);
		assertEquals(Intent.ACTION_VIEW, started(news).getAction());
		ActionItem app = item(14, 106, "Other app", "");
		app.params = "&PackageID=com.example.notinstalled";
		ActionLauncher.launchAction(news, app, null);
		assertEquals(BaseActivity.class.getName(), started(news).getComponent().getClassName());

		ActionItem web = item(1, 107, "Page", "");
		// The page is on the app's own server and its address has no '?', so the common parameters
		// are joined as "?SoftID=…".
		web.url = news.getString(R.string.server_url) + "/web/Index.html";
		ActionLauncher.launchAction(news, web, null);
		String page = ((ActionItem) started(news).getSerializableExtra("ActionItem")).url;
		assertTrue(page, page.startsWith(web.url + "?SoftID="));
		// Type 2 opens the image viewer; SourceID gets a prefix in front of the picture address,
		// so only its end is checked.
		ActionLauncher.launchAction(news, item(2, 108, "Picture", "/utility/Picture.ashx?name=p&w=8&h=8"), null);
		Intent viewer = started(news);
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertTrue(viewer.getStringExtra("SourceID").endsWith("/utility/Picture.ashx?name=p&w=8&h=8"));

		ArrayList<ActionItem> choices = new ArrayList<ActionItem>();
		choices.add(item(100, 104, "Call us", "10086"));
		choices.add(item(101, 105, "Website", "http://example.com/"));
		ActionLauncher.showActionChooser(news, choices, null);
		AlertDialog chooser = dialog();
		// Two actions yield three list entries; the test only checks that entry 0 runs the first
		// action.
		assertEquals(3, shadowOf(chooser).getItems().length);
		shadowOf(chooser).clickOnItem(0);
		assertEquals("tel:10086", started(news).getDataString());
	}

	@Test
	public void submitActionShowsResult() throws Exception {
		BaseActivity screen = host();
		// Action 303 posts both parameters; the wait ends once the server has stored the feedback
		// and the dialog shows the composed reply.
		ActionLauncher.launchActionWithParams(screen, item(4, 303, "Feedback", ""), "",
				new ActionParam[] { new ActionParam("name", "Ann"), new ActionParam("text", "Hello") }, null);
		waitFor(() -> server().data().has("feedback") && ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Thank you, Ann. We received: Hello".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals("Hello", server().data().getJSONArray("feedback").getJSONObject(0).getString("text"));

		// Action 301 answers with several items, which opens a chooser; action 302 answers with
		// one item, which is started directly.
		ActionLauncher.launchActionWithParams(screen, item(4, 301, "Contact", ""), "", null, null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		assertEquals("Call us", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());

		ActionLauncher.launchActionWithParams(screen, item(4, 302, "Today's offer", ""), "", null, null);
		assertEquals("Offers", ((ActionItem) started(screen).getSerializableExtra("ActionItem")).title);

		ActionItem unreachable = item(4, 303, "Feedback", "");
		// The host points at a closed port, so the request fails and the error dialog titled
		// dialog_title appears; "onnect" matches both "Connect" and "connect".
		unreachable.hostId = "http://127.0.0.1:1";
		ActionLauncher.launchActionWithParams(screen, unreachable, "", null, null);
		waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().equals(screen.getString(R.string.dialog_title)));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("onnect"));
	}

	@Test
	public void failureWithActionsOpensAlertDialogActivity() throws Exception {
		BaseActivity screen = host();
		// Action 304 answers with a failure that carries actions, so the launcher opens
		// AlertDialogActivity for result.
		ActionLauncher.launchActionWithParams(screen, item(4, 304, "Members' prize", ""), "", null, null);
		final ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
		waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
		assertEquals(AlertDialogActivity.class.getName(), next[0].intent.getComponent().getClassName());

		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, next[0].intent).setup().get();
		AlertDialog dialog = dialog();
		assertEquals("Please log in first.", shadowOf(dialog).getMessage().toString());
		// The positive button sets result code 2, finishes the activity and starts the log-in
		// action.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, shadowOf(alert).getResultCode());
		assertTrue(alert.isFinishing());
		assertEquals("Log in", ((ActionItem) shadowOf(alert).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
	}
}

/*
 * Tests server forms: loading one full screen or inline, composing with a length limit, attaching
 * a camera photo and files, posting, handling post errors, and the local file picker. openForm
 * runs a type 3 action from a host screen and builds the activity it starts, so the form screen is
 * reached as a user reaches it. The effect of a post is checked by reading the server's comment
 * list back through the app's own LogUtil.loadList and HttpClient.get. MediaProvider answers the
 * media store call on the camera path, and row finds file list rows by file name.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.ralrotra.client2177676.component.LayoutRelative;
import cn.ralrotra.client2177676.view.ActionView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionLoadTask;
import unnamed.GalleryItem;
import unnamed.HttpClient;
import unnamed.LogUtil;

/** B3, E6, E7: a server form, posting it with a photo and a file, picking a local file. */
public class FormsTest extends AppTest {
	/**
	 * JUnit creates a new folder for each test and deletes it afterwards, so picked files do not
	 * outlive the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static BaseActivity host() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("isExtends", true);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * A form action (type 3) under zid 17; 310 is the comment form the server knows and 399 is an
	 * id it does not have.
	 */
	private static ActionItem formAction(int actionId) {
		ActionItem item = new ActionItem();
		item.zid = 17;
		item.actionId = actionId;
		item.type = 3;
		return item;
	}

	/** The form action run from a screen: the form opens full screen. */
	private static BaseActivity openForm() throws Exception {
		BaseActivity host = host();
		ActionLauncher.launchActionFromContext(host, formAction(310), null);
		// The form is loaded before its screen starts, so the test waits with peek and then takes
		// the intent with get to build that screen.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	private static <T extends View> T find(View view, Class<T> type, String text) {
		// A null text matches the first view of the type. With a text, the view is cast to
		// TextView, so type must be a TextView subclass.
		if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The latest dialog once it says text (a progress dialog may show before it). */
	private static AlertDialog dialogSaying(String text) throws Exception {
		// String.valueOf turns a missing message into "null" instead of throwing, so a dialog
		// without a message just fails the check.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static AlertDialog dialogTitled(String title) throws Exception {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void loadFormShowsItFullScreenOrInline() throws Exception {
		BaseActivity screen = openForm();
		assertEquals("Write a comment", screen.titleText.getText().toString());
		assertTrue(find(screen.contentLayout, CheckBox.class, "Post anonymously") != null);

		BaseActivity list = host();
		// Given a layout and layout params (width -1, height -2, match parent and wrap content),
		// ActionLoadTask adds the form to that layout instead of starting a screen.
		LayoutRelative layout = new LayoutRelative(list);
		list.contentLayout.addView(layout);
		new ActionLoadTask(list, formAction(310), null, "", 0, -1, null, layout, new RelativeLayout.LayoutParams(-1, -2)).execute();
		// Exactly one child, an ActionView, is what the inline form produces.
		waitFor(() -> layout.getChildCount() == 1);
		assertTrue(layout.getChildAt(0) instanceof ActionView);
	}

	@Test
	public void loadFormErrorsShowTheirMessage() throws Exception {
		BaseActivity host = host();
		ActionLauncher.launchActionFromContext(host, formAction(399), null);
		assertEquals("No such form: 399", shadowOf(dialogSaying("No such form")).getMessage().toString());

		ShadowAlertDialog.reset();
		server().data().remove("forms");
		ActionLauncher.launchActionFromContext(host, formAction(310), null);
		dialogSaying("HTTP 500");
		// A failed load starts no screen; only the error dialog appears.
		assertEquals(null, shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void composeAndPostWithPhotoCheckBoxAndFile() throws Exception {
		BaseActivity screen = openForm();
		EditText text = (EditText) screen.findViewById(R.id.composer_edit);
		TextView counter = (TextView) screen.findViewById(R.id.composer_counter);
		// The field accepts at most 140 characters: 150 are cut to 140, and the counter turns red
		// at the limit.
		text.setText("x".repeat(150));
		assertEquals(140, text.length());
		assertEquals(0xFFFF0000, counter.getCurrentTextColor());
		text.setText("Nice shop");
		// The counter shows the typed length over the limit.
		assertEquals("9/140", counter.getText().toString());
		find(screen.contentLayout, CheckBox.class, "Post anonymously").performClick();

		// The camera path needs mounted external storage and a media provider registered under the
		// "media" authority.
		ShadowEnvironment.setExternalStorageState("mounted");
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		screen.findViewById(R.id.composer_image).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
		// Writes to the file named by the camera intent's "output" extra, as a camera would,
		// before the result comes back as RESULT_OK.
		Files.write(new File(((Uri) camera.intent.getParcelableExtra("output")).getPath()).toPath(), "photo".getBytes());
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
		// The visible remove button shows the photo was attached.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.attachment_remove).getVisibility());

		File notes = folder.newFile("notes.txt");
		Files.write(notes.toPath(), "hello".getBytes());
		find(screen.contentLayout, Button.class, screen.getString(R.string.attach_file)).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(FileListActivity.class.getName(), pick.intent.getComponent().getClassName());
		// The file picker returns its path in the result intent's action. The first pick is
		// removed again with the button in its row, which hides the row.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setAction(folder.newFile("other.txt").getPath()));
		View fileRow = find(screen.contentLayout, TextView.class, "other.txt");
		find((View) fileRow.getParent(), Button.class, null).performClick();
		assertEquals(View.GONE, ((View) fileRow.getParent()).getVisibility());
		// The second pick stays attached, so only notes.txt should go with the post.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setAction(notes.getPath()));
		assertTrue(find(screen.contentLayout, TextView.class, "notes.txt").isShown());

		screen.findViewById(R.id.composer_send).performClick();
		AlertDialog result = dialogTitled("Your comment was posted.");
		ActionItem comments = new ActionItem();
		comments.actionId = 202;
		// Reads list 202, where the server stores posted comments, and takes its first item, the
		// newest post.
		GalleryItem row = LogUtil.loadList(screen, comments, "", 1, 0, false).items.get(0);
		// The checked anonymous box makes the server prefix the text with "Anonymous: ".
		assertEquals("Anonymous: Nice shop", row.text);
		// Fetching the row's image and file addresses returns the bytes written earlier, proving
		// both uploads arrived intact.
		assertEquals("photo", new String(HttpClient.get(screen, row.imageUrl, 0, false, false)));
		assertEquals("notes.txt", row.actions.get(0).title);
		assertEquals("hello", new String(HttpClient.get(screen, row.actions.get(0).target, 0, false, false)));

		// Entry 1 of the result dialog closes the form screen.
		shadowOf(result).clickOnItem(1);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void postErrorsOfferRetryAndClose() throws Exception {
		BaseActivity screen = openForm();
		// With storage not mounted the camera is not started; a dialog shows the prefix followed
		// by the storage state.
		ShadowEnvironment.setExternalStorageState("removed");
		screen.findViewById(R.id.composer_image).performClick();
		assertEquals(screen.getString(R.string.no_sdcard_prefix) + "removed",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		((EditText) screen.findViewById(R.id.composer_edit)).setText("Hello");
		JSONObject actions = server().data().getJSONObject("actions");
		// Removing "actions" makes the post fail with HTTP 500; the data is put back before the
		// retry, which then posts.
		server().data().remove("actions");
		screen.findViewById(R.id.composer_send).performClick();
		AlertDialog error = dialogTitled(screen.getString(R.string.dialog_title));
		assertTrue(shadowOf(error).getMessage().toString().contains("HTTP 500"));
		server().data().put("actions", actions);
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		dialogTitled("Your comment was posted.");
		// The retried post reaches the server once, as the first item of list 202.
		assertEquals("Hello", server().data().getJSONObject("lists").getJSONObject("202").getJSONArray("items").getJSONObject(0).getString("text"));

		server().data().remove("actions");
		ShadowAlertDialog.reset();
		screen.findViewById(R.id.composer_send).performClick();
		// The negative button of the error dialog closes the screen once the looper runs.
		dialogTitled(screen.getString(R.string.dialog_title)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void pickLocalFileBrowsesFoldersAndReturnsThePath() throws Exception {
		File docs = folder.newFolder("docs");
		File notes = new File(docs, "notes.txt");
		Files.write(notes.toPath(), "hello".getBytes());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class).putExtra("isExtends", true);
		FileListActivity screen = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
		// The picker starts at the root, so the folder is reached by tapping one row for each part
		// of its path.
		assertEquals("/", screen.titleText.getText().toString());
		for (String name : docs.getPath().substring(1).split("/")) {
			row(screen, name).performClick();
		}
		assertEquals(docs.getPath(), screen.titleText.getText().toString());
		View file = row(screen, "notes.txt");
		// The second line of a file row ends with its size; "hello" is 5 bytes.
		assertTrue(((TextView) file.findViewById(R.id.text2)).getText().toString().endsWith("5字节"));

		// Row 0 is the parent entry, and tapping it goes up one folder.
		screen.listView.getAdapter().getView(0, null, screen.listView).performClick();
		assertEquals(docs.getParent(), screen.titleText.getText().toString());
		row(screen, "docs").performClick();
		row(screen, "notes.txt").performClick();
		// Tapping a file asks for confirmation; the positive button returns the path as RESULT_OK
		// and finishes the picker.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(notes.getPath(), shadowOf(screen).getResultIntent().getAction());
		assertTrue(screen.isFinishing());
	}

	/** The device's media store, which the camera intent asks to scan its output file. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Answers the media store call with an EXTRA_STREAM file URI for the path it is given; the
		 * other methods do nothing.
		 */
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		/**
		 * Returning true lets Robolectric create the provider.
		 */
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The row of the file list showing name, as the list draws it. */
	private static View row(FileListActivity screen, String name) {
		// Starts at index 1 because entry 0 of the list is the parent entry, and builds the row
		// the adapter would draw for the matching entry.
		for (int i = 1; i < FileListActivity.getFileList(screen).size(); i++) {
			if (new File((String) FileListActivity.getFileList(screen).get(i)).getName().equals(name)) {
				return screen.listView.getAdapter().getView(i, null, screen.listView);
			}
		}
		throw new AssertionError("no row " + name);
	}
}

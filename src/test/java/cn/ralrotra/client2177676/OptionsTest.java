/*
 * Robolectric tests for the options list screen and the settings screen it leads to. Each test
 * builds the list through open and taps rows by their shown label, then checks which activity or
 * service was started next. checkUpdate and alertMessage share the global alert record of
 * ShadowAlertDialog, so checkUpdate resets it before each check and alertMessage reads whichever
 * alert came last. Between update checks the test edits the data behind AppTest's server() to
 * change the answer. The settings test taps preference rows, picks dialog entries with choose, and
 * then reads the default shared preferences.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.zxing.client.android.CaptureActivity;

/** F1–F4: the "More" options list, scan, update check and notification settings. */
public class OptionsTest extends AppTest {

	/**
	 * setup() takes the activity through create, start and resume, so its list is filled before
	 * tap runs. As the first test shows, hideAccount set to true drops one row, six down to five.
	 */
	private static OptionListActivity open(boolean hideAccount) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("isExtends", true)
				.putExtra("HideAccount", hideAccount);
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	/** Taps the options row with the given title. */
	private static void tap(OptionListActivity activity, int title) {
		ListView list = activity.listView;
		// Only laid-out child views are searched, so a row outside the visible part of the list
		// would not be found and the AssertionError below is thrown.
		for (int i = 0; i < list.getChildCount(); i++) {
			// Rows are matched on their label text against the resolved string resource, not on
			// their position, so the order of rows can change without breaking the tests.
			if (((TextView) list.getChildAt(i).findViewById(R.id.option_text)).getText().toString().equals(activity.getString(title))) {
				list.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no row " + activity.getString(title));
	}

	/** Picks an entry of the open list-setting dialog. */
	private static void choose(int index) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(index);
		dialog.dismiss(); // the preference posts its dismiss to the unattached window
		// Idling the main looper runs the work queued by the click and the dismiss before the
		// caller reads the saved preference.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Taps "check for updates" and waits for the answer's alert. */
	private static OptionListActivity checkUpdate() throws Exception {
		// Without this reset, the waitFor below would pass at once on an alert left over from an
		// earlier check in the same test.
		ShadowAlertDialog.reset();
		OptionListActivity activity = open(false);
		tap(activity, R.string.option_update);
		// The answer comes from the server asynchronously, so the test polls until an alert
		// exists.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return activity;
	}

	private static String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void optionsListShowsItsItemsAndHidesTheAccount() throws Exception {
		OptionListActivity activity = open(false);
		assertEquals(6, activity.listView.getAdapter().getCount());
		assertEquals(5, open(true).listView.getAdapter().getCount());
		tap(activity, R.string.option_service);
		Intent dial = shadowOf(activity).getNextStartedActivity();
		// The customer service row starts an intent whose data is "tel:" followed by the
		// configured phone string.
		assertEquals("tel:" + activity.getString(R.string.customer_service_phone), dial.getDataString());

		// the pay entry opens the server's pay form
		tap(activity, R.string.option_pay);
		// The pay form is started only after a round trip to the server, so the test waits for it
		// and then builds it from that intent to check its title.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("Pay", form.titleText.getText().toString());
	}

	@Test
	public void scanOpensTheCaptureScreen() throws Exception {
		OptionListActivity activity = open(false);
		tap(activity, R.string.option_scan);
		assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateCheckShowsTheNewVersionTheNoUpdateMessageOrTheError() throws Exception {
		OptionListActivity activity = checkUpdate();
		// The alert text is passed as the failure message, so a failed check shows what the server
		// sent back.
		assertTrue(alertMessage(), alertMessage().contains("1.1") && alertMessage().contains("2026-12-01"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1:18080/web/Client-1.1.apk", shadowOf(activity).getNextStartedActivity().getDataString());

		// Removing this app's entry from the update data leads to the no-update message. Removing
		// the whole update object at the next step leads to an alert that must mention 500.
		server().data().getJSONObject("update").remove("2177676");
		checkUpdate();
		assertEquals("There is no update for this app.", alertMessage());

		server().data().remove("update");
		checkUpdate();
		assertTrue(alertMessage(), alertMessage().contains("500"));
	}

	@Test
	public void notificationSettingsStartAndStopTheCheckServiceAndSaveTheHours() throws Exception {
		OptionListActivity options = open(false);
		tap(options, R.string.option_settings);
		Intent intent = shadowOf(options).getNextStartedActivity();
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, intent).setup().get();
		ListView list = settings.getListView();

		// The item positions used here are 0 for the background switch, 1 for the interval and 2
		// for the start hour. Each getNext call consumes its queue entry, so later checks see only
		// later services.
		list.performItemClick(null, 0, 0); // background notification: on -> off
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		assertEquals(settings.getString(R.string.setting_notification_off), ((CheckBoxPreference) settings.findPreference("bgnotification")).getSummary());
		list.performItemClick(null, 0, 0); // off -> on
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());

		list.performItemClick(null, 1, 1); // interval: every hour
		// Entry 0 is stored as "3600000" milliseconds, one hour, and the check service is started
		// again.
		choose(0);
		assertEquals("3600000", settings.getSharedPreferences("cn.ralrotra.client2177676_preferences", 0).getString("interval", ""));
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());

		list.performItemClick(null, 2, 2); // start hour 9
		// Entry 9 is stored as the string "9", and the summary shows 9 followed by the hour
		// suffix.
		choose(9);
		assertEquals("9", settings.getSharedPreferences("cn.ralrotra.client2177676_preferences", 0).getString("starttime", ""));
		assertEquals("9" + settings.getString(R.string.hour), settings.findPreference("starttime").getSummary().toString());
	}
}

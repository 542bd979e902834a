/*
 * Drives the app's background paths against the test server: the alarm receiver that polls for new
 * contents, the push service, and the boot receiver. The receiver and the service both work
 * through the app's default shared preferences, which hold the notification hours ("starttime" and
 * "endtime") and the last content id seen ("lastID"). For that reason the hours are written before
 * each test and rewritten inside one of them. Notifications are counted through the shadow
 * NotificationManager. Work on other threads is awaited with waitFor, which idles the main looper
 * between checks.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.ralrotra.push.TuisongService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.LoginSession;

/** G1 polling for new contents, G2 socket pushes, G3 restart on boot. */
public class BackgroundTest extends AppTest {
	private Application app;
	private NotificationManager notifications;
	/**
	 * The default preferences file of the app, named as PreferenceManager names it: the package
	 * name followed by "_preferences".
	 */
	private SharedPreferences settings;

	@Before
	public void allHours() {
		app = RuntimeEnvironment.getApplication();
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		settings = app.getSharedPreferences("cn.ralrotra.client2177676_preferences", Context.MODE_PRIVATE);
		// commit rather than apply, so the hours are on disk before a receiver on another thread
		// reads them.
		settings.edit().putString("starttime", "0").putString("endtime", "23").commit();
	}

	@Test
	public void pollNotifiesNewContentOnceAndKeepsLastId() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network and background data turned on are the device state under which
		// this test expects a poll to reach the server.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(connectivity).setBackgroundDataSetting(true);
		// The "AppID" extra carries this app's package; an alarm carrying another id is expected
		// to do nothing, as checked further down.
		Intent alarm = new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", "cn.ralrotra.client2177676");

		// outside the hours nothing is asked
		settings.edit().putString("starttime", "24").putString("endtime", "25").commit();
		new CheckAlarmReceiver().onReceive(app, alarm);
		// No event can be awaited when nothing should happen, so the sleep gives a worker time and
		// waitFor(() -> true) runs one looper pass before the counts are read.
		Thread.sleep(500);
		waitFor(() -> true);
		assertEquals(0, shadowOf(notifications).size());
		// The stored lastID stays at its default "0" because no poll ran.
		assertEquals("0", settings.getString("lastID", "0"));

		allHours();
		new CheckAlarmReceiver().onReceive(app, alarm);
		waitFor(() -> shadowOf(notifications).size() == 1);
		// Once the poll is done, lastID holds the id of the newest content the server returned, so
		// the next poll only reports later ones.
		assertEquals("2", settings.getString("lastID", "0"));

		// tapping the notification opens AlarmAlert with the new content, and Open opens it
		Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
		// The tap intent comes from the PendingIntent the shadow saved, so the test opens exactly
		// the screen the notification would open.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
		android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New products are in", shadowOf(dialog).getMessage().toString());
		dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		// The positive button starts the content itself, and the ActionItem extra identifies it by
		// zid.
		assertEquals(12, ((unnamed.ActionItem) shadowOf(alert).getNextStartedActivity().getSerializableExtra("ActionItem")).zid);

		// nothing new since lastID, or another app's alarm: no notification
		notifications.cancelAll();
		new CheckAlarmReceiver().onReceive(app, new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", "other.app"));
		new CheckAlarmReceiver().onReceive(app, alarm);
		Thread.sleep(500);
		waitFor(() -> true);
		assertEquals(0, shadowOf(notifications).size());

		// a later new content: its notification opens that content, not the first one's
		server().news.add("Breaking news", 10, 13);
		new CheckAlarmReceiver().onReceive(app, alarm);
		waitFor(() -> shadowOf(notifications).size() == 1);
		tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals("Breaking news", tap.getStringExtra("NewContent"));
	}

	@Test
	public void pushedContentsBecomeNotifications() throws Exception {
		// The service is created and started by hand. It reaches the server on its own, so the
		// first wait covers both the stored id and the notification.
		TuisongService service = Robolectric.buildService(TuisongService.class).create().get();
		service.onStartCommand(new Intent(), 0, 1);
		waitFor(() -> "2".equals(settings.getString("lastID", "0")) && shadowOf(notifications).size() == 1);

		server().news.add("Breaking news", 10, 13);
		// The news added after the start reaches the app with no further start call, which moves
		// lastID to "3".
		waitFor(() -> "3".equals(settings.getString("lastID", "0")));
		waitFor(() -> "Breaking news".equals(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString()));
		// Ends the service before the next test resets the server.
		service.onDestroy();
	}

	@Test
	public void bootStartsTheCheckerForALoggedInUser() throws Exception {
		// The boot receiver reads "loginstr" from the "login" preferences into LoginSession and
		// starts the checker service by its action name.
		app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "user-7").commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals("user-7", LoginSession.loginString);
		assertEquals("cn.ralrotra.client2177676.CheckNewService", shadowOf(app).getNextStartedService().getAction());

		// without a login nothing is started and the process ends
		app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(null, shadowOf(app).getNextStartedService());
		assertEquals(true, org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}

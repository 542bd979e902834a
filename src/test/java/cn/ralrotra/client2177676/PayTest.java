/*
 * Robolectric tests for PaylistActivity paying for action 700 (type 15) through the two channels
 * it lists: a wallet app in row 0 and a bank-card plug-in in row 1. start passes the ActionItem as
 * a serializable extra. alertAfterClick resets the alert record, clicks a row and waits for either
 * a non-progress alert or the screen closing, then returns the alert message or null. Tests read
 * the orders kept in server()'s pay data and change its products to steer each outcome.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Options;
import unnamed.ActionItem;

/** F5: paying for an action (type 15) through a pay channel, against the stand-in server. */
public class PayTest extends AppTest {

	private static PaylistActivity start() {
		ActionItem item = new ActionItem();
		item.actionId = 700;
		item.type = 15;
		item.sourceId = "3";
		item.uiControl = 3;
		item.title = "Membership";
		Bundle extras = new Bundle();
		extras.putSerializable("ActionItem", item);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaylistActivity.class).putExtras(extras);
		return Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
	}

	private static ListView channels(PaylistActivity activity) {
		// The channel list is taken as the first child of the content frame, so this depends on
		// the list being the root of the screen's layout.
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String alertAfterClick(PaylistActivity activity, int channel) throws Exception {
		ShadowAlertDialog.reset();
		channels(activity).getChildAt(channel).performClick();
		// The wait also ends when the screen finishes, because a paid order closes the screen
		// without showing an alert.
		waitFor(() -> alert() != null || activity.isFinishing());
		return alert() == null ? null : shadowOf(alert()).getMessage().toString();
	}

	/** The latest alert shown, progress dialogs aside. */
	private static AlertDialog alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A ProgressDialog is an AlertDialog, so without this check the progress shown during a
		// request would be taken as the answer.
		return dialog instanceof ProgressDialog ? null : dialog;
	}

	private static JSONObject order(int index) throws Exception {
		return server().data().getJSONObject("pay").getJSONArray("orders").getJSONObject(index);
	}

	@Test
	public void walletWithoutItsAppDownloadsTheInstaller() throws Exception {
		PaylistActivity activity = start();
		ListView list = channels(activity);
		assertEquals(2, list.getChildCount());
		assertEquals("Wallet app", ((TextView) list.getChildAt(0).findViewById(R.id.pay_channel_label)).getText().toString());
		list.getChildAt(0).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Without the wallet installed, row 0 writes temp.apk into the cache directory and starts
		// an installer intent with the package-archive type.
		assertTrue(new File(activity.getCacheDir(), "temp.apk").exists());
	}

	@Test
	public void walletAnswersUnpaidUntilTheOrderIsPaidThenTheScreenCloses() throws Exception {
		PackageInfo wallet = new PackageInfo();
		wallet.packageName = "com.alipay.android.app";
		// Registering a package with the wallet's name in the shadow package manager makes the
		// wallet count as installed, so row 0 tries to pay instead of downloading the installer.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
		PaylistActivity activity = start();
		assertEquals(activity.getString(R.string.alpay_error_6001), alertAfterClick(activity, 0));
		assertTrue(order(0).getString("orderNo").equals("1") && !order(0).getBoolean("paid"));

		// Once order "1" is marked paid on the server, the next click shows no alert, and the
		// screen finishes with result code 3.
		Options.setPaid(server(), "1");
		assertEquals(null, alertAfterClick(activity, 0));
		assertTrue(activity.isFinishing());
		assertEquals(3, shadowOf(activity).getResultCode());
	}

	@Test
	public void bankCardPlugInAnswersUnpaidAndOffersRetry() throws Exception {
		PaylistActivity activity = start();
		assertEquals(activity.getString(R.string.pay_plugin_not_started), alertAfterClick(activity, 1));
		assertEquals("1", order(0).getString("orderNo"));
	}

	@Test
	public void bankCardPlugInClosesItsProgressWhenThereIsNothingToPay() throws Exception {
		// With product 700 removed there is nothing to pay. The plug-in row shows a progress
		// dialog at once, and the test waits until it is hidden again.
		server().data().getJSONObject("pay").getJSONObject("products").remove("700");
		PaylistActivity activity = start();
		channels(activity).getChildAt(1).performClick();
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(progress.isShowing());
		waitFor(() -> !progress.isShowing());
	}
}

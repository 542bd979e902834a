/*
 * Tests the product page (displayType 21) and the person page (displayType 20) that BaseActivity
 * builds from a type 10 action, using the server's "products" and "persons" data. Shown text is
 * read back with texts, which joins the visible TextViews of contentLayout in layout order. Each
 * button's effect is read from the ActionItem or address of the next started activity. Load errors
 * are made by removing the data key so the server fails, and ids missing from the data lead to a
 * chooser of the page's actions.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;

/** E5 and E8: a product page and a person's profile page, as an action opens them. */
public class DetailsTest extends AppTest {

	/** The page an action of the server opens (type 10 with the page's displayType: 20 person, 21 product). */
	private static BaseActivity open(int displayType, int id) {
		// actionId is the id of the product or person in the server's data, and zid 80 is the site
		// both pages load from.
		ActionItem item = new ActionItem();
		item.type = 10;
		item.zid = 80;
		item.actionId = id;
		item.displayType = displayType;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	private static ActionItem opened(BaseActivity activity) {
		// Pops the next started activity, so every click that starts one must be read exactly once
		// and in the same order.
		return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	private static AlertDialog latestDialog() throws Exception {
		// ProgressDialog extends AlertDialog and shows while loading, so it is skipped until the
		// error or choice dialog replaces it.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void viewAProduct() throws Exception {
		// a related product without a name or pictures
		server().data().getJSONObject("products").put("803", new JSONObject().put("name", "").put("pictures", new org.json.JSONArray()));
		server().data().getJSONObject("products").getJSONObject("801").getJSONArray("related").put("803");
		BaseActivity activity = open(21, 801);
		waitFor(() -> texts(activity.contentLayout).contains("Trail Shoe"));
		String shown = texts(activity.contentLayout);
		// Every string comes from the server's data for product 801 and its shop and agent, so the
		// page has to show all of these fields.
		for (String text : new String[] { "Ralrotra Sports", "rough paths", "399.00", "120 sold", "8 in stock", "Ships within 2 days", "Buy now",
				"See offers", "Harbour Store", "1 Harbour Road", "0571-10086", "Li Lei" }) {
			assertTrue(text + " in " + shown, shown.contains(text));
		}

		// Buy now opens the action named "Order", the shop link opens the shop's web address, and
		// See offers opens "Offers".
		activity.findViewById(R.id.commodity_button).performClick();
		assertEquals("Order", opened(activity).title);
		activity.findViewById(R.id.commodity_shop).performClick();
		assertEquals("http://127.0.0.1:18080/web/Index.html", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.commodity_detail_button).performClick();
		assertEquals("Offers", opened(activity).title);
		activity.findViewById(R.id.commodity_agent_button).performClick();
		// The agent button opens the agent's person page, that is displayType 20 with the agent's
		// id 901.
		ActionItem agent = opened(activity);
		assertEquals(20, agent.displayType);
		assertEquals(901, agent.actionId);

		ListView related = (ListView) activity.findViewById(R.id.commodity_item_list);
		// With a null convertView the adapter inflates a new row for the first related product.
		View row = related.getAdapter().getView(0, null, related);
		assertEquals("Trail Sock", ((TextView) row.findViewById(R.id.commodity_title)).getText().toString());
		row.performClick();
		assertEquals(802, opened(activity).actionId);
		// the row reused for it keeps nothing of the sock
		row = related.getAdapter().getView(1, row, related);
		assertEquals("", ((TextView) row.findViewById(R.id.commodity_title)).getText().toString());
		assertEquals(null, ((android.widget.ImageView) row.findViewById(R.id.commodity_icon)).getDrawable());

		activity.findViewById(R.id.commodity_image).performClick();
		Intent album = shadowOf(activity).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		// The album receives the product's two picture addresses, and its title shows their count.
		assertEquals(2, album.getStringArrayExtra("piclist").length);
		AlbumActivity pictures = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
		assertEquals("Image (2)", pictures.titleText.getText().toString());

		activity.findViewById(R.id.commodity_share).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Trail Shoe", share.getStringExtra("Title"));
	}

	@Test
	public void productLoadErrorRetriesAndExits() throws Exception {
		// With "products" gone the server fails, and the page shows an error dialog whose positive
		// button retries.
		JSONObject products = (JSONObject) server().data().remove("products");
		BaseActivity activity = open(21, 801);
		AlertDialog error = latestDialog();
		// The data is restored before the retry, so the second request loads the page.
		server().data().put("products", products);
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> texts(activity.contentLayout).contains("Trail Shoe"));

		server().data().remove("products");
		// Clears the recorded dialogs, so latestDialog waits for the new screen's error dialog
		// instead of returning the old one.
		ShadowAlertDialog.reset();
		BaseActivity failing = open(21, 801);
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The negative button finishes the screen through a posted message, so the looper is idled
		// before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(failing.isFinishing());
	}

	@Test
	public void unknownProductOffersItsActions() throws Exception {
		// Id 899 is not in the products data; the app then offers the page's actions, with "Home"
		// first.
		BaseActivity activity = open(21, 899);
		AlertDialog choice = latestDialog();
		assertEquals("Home", choice.getListView().getAdapter().getItem(0).toString());
		shadowOf(choice).clickOnItem(0);
		assertEquals("Home", opened(activity).title);
	}

	@Test
	public void viewAPersonProfile() throws Exception {
		BaseActivity activity = open(20, 901);
		waitFor(() -> texts(activity.contentLayout).contains("Li Lei, 28"));
		String shown = texts(activity.contentLayout);
		for (String text : new String[] { "2 photos", "1998-05-04", "Hangzhou", "lilei@example.com", "13800000000", "10001", "Call Li Lei" }) {
			assertTrue(text + " in " + shown, shown.contains(text));
		}
		ListView blogs = (ListView) activity.findViewById(R.id.blogs);
		// The blog list adapter returns plain titles as items; there are two blogs, with "Choosing
		// shoes" second.
		assertEquals(2, blogs.getAdapter().getCount());
		assertEquals("Choosing shoes", blogs.getAdapter().getItem(1));

		activity.findViewById(R.id.actionButton).performClick();
		// The action button dials the phone number from the person's data.
		assertEquals("tel:13800000000", shadowOf(activity).getNextStartedActivity().getDataString());

		// Changing the place on the server and seeing it after the reload button proves the reload
		// fetched again instead of redrawing the old data.
		server().data().getJSONObject("persons").getJSONObject("901").put("place", "Ningbo");
		activity.findViewById(R.id.topbar_reload).performClick();
		waitFor(() -> texts(activity.contentLayout).contains("Ningbo"));
	}

	@Test
	public void personLoadErrorRetriesAndCloses() throws Exception {
		// Same retry-then-close pattern as for products, here with the "persons" data removed.
		JSONObject persons = (JSONObject) server().data().remove("persons");
		BaseActivity activity = open(20, 901);
		AlertDialog error = latestDialog();
		server().data().put("persons", persons);
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> texts(activity.contentLayout).contains("Li Lei, 28"));

		server().data().remove("persons");
		ShadowAlertDialog.reset();
		BaseActivity failing = open(20, 901);
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(failing.isFinishing());
	}

	@Test
	public void unknownPersonOffersItsActions() throws Exception {
		// Id 999 is not in the persons data, so the chooser of actions appears with "Home" first.
		BaseActivity activity = open(20, 999);
		AlertDialog choice = latestDialog();
		assertEquals("Home", choice.getListView().getAdapter().getItem(0).toString());
		shadowOf(choice).clickOnItem(0);
		assertEquals("Home", opened(activity).title);
	}
}

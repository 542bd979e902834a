/*
 * Opens list screens the way a home entry does and checks the image grid, gallery, image-and-text
 * grid and shake views, including paging, tabs and server failures. open fires an ActionItem of
 * type 10 from a host BaseActivity, waits until the host starts a screen, and returns that
 * screen's controller unstarted. This lets a caller prepare it, as shakeScreen does by adding an
 * accelerometer, before setup. Failures come from editing the server's JSON, for instance setting
 * a list's pages to "broken". Restoring the JSON before pressing retry lets the reload succeed.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import cn.ralrotra.client2177676.view.CListGalleryView;
import cn.ralrotra.client2177676.view.CListGridImgTxtView;
import cn.ralrotra.client2177676.view.CListGridView;
import cn.ralrotra.client2177676.view.CShakeView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** D5 image grid, D6 gallery list, D7 image+text grid, D10 shake. */
public class Lists2Test extends AppTest {

	/** A list action as a home entry gives it: the list is fetched, then shown in its own screen. */
	static ActivityController<BaseActivity> open(int zid, int actionId, int displayType) throws Exception {
		// In these tests zid and actionId select the server's list entry (action 103 reads lists
		// "103"). displayType 1, 2, 3 and 11 yield the image grid, gallery, image-and-text grid
		// and shake views.
		ActionItem item = new ActionItem();
		item.zid = zid;
		item.actionId = actionId;
		item.type = 10;
		item.subCount = 1;
		item.displayType = displayType;
		Intent hostIntent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("isExtends", true);
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, hostIntent).setup().get();
		ActionLauncher.launchActionFromContext(host, item, null);
		// The list is fetched before its screen starts, so the test polls. peek leaves the intent
		// in place for the get on the next line.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity());
	}

	/**
	 * Depth-first search that tests the view itself first. The loop condition ends at once for
	 * views that aren't groups, and null means none was found.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The user scrolls the grid to its end. */
	private static void scrollToEnd(AbsListView grid) {
		// AbsListView has no getter for its scroll listener, so the private field is read by
		// reflection.
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
		int total = grid.getAdapter().getCount();
		// onScroll(view, first, visibleCount, total) with first + visibleCount == total reports
		// the last row as visible. For example, total 6 gives first 3 and count 3, and total 5
		// gives first 2 and count 3.
		listener.onScroll(grid, total / 2, total - total / 2, total);
	}

	private static View cell(AdapterView<?> grid, int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	private static String opened(BaseActivity screen) {
		// Tests match the end of the opened screen's data URI, such as "row=1303", to tell which
		// row was followed.
		return shadowOf(screen).getNextStartedActivity().getData().toString();
	}

	private static AlertDialog dialog(String title) throws Exception {
		// Matching the title as well as existence keeps an older dialog that is still registered
		// from satisfying the wait.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void imageGridOpensCellsTabsAndNextPage() throws Exception {
		BaseActivity screen = open(13, 103, 1).setup().get();
		CListGridView view = find(screen.contentLayout, CListGridView.class);
		GridView grid = CListGridView.getGrid(view);
		// The first page holds six cells; scrolling to the end appends the next page for eight in
		// all.
		assertEquals(6, grid.getAdapter().getCount());
		cell(grid, 0).performClick();
		assertTrue(opened(screen).endsWith("row=1303"));

		scrollToEnd(grid);
		waitFor(() -> grid.getAdapter().getCount() == 8);

		// The tab strip is the view's first child. Clicking tab 1's label reloads the grid with
		// that tab's two cells.
		GridView tabs = (GridView) view.getChildAt(0);
		assertEquals(2, tabs.getAdapter().getCount());
		cell(tabs, 1).findViewById(R.id.gallery_text_label).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 2);
		// an album's cell reloads the grid with its id
		cell(grid, 0).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 3);
		// After the album reload the page index reads 1.
		assertEquals(1, CListGridView.getPageIndex(view));
	}

	@Test
	public void imageGridLoadErrorOffersRetry() throws Exception {
		BaseActivity screen = open(13, 103, 1).setup().get();
		GridView grid = CListGridView.getGrid(find(screen.contentLayout, CListGridView.class));
		JSONObject list = server().data().getJSONObject("lists").getJSONObject("103");
		Object pages = list.get("pages");
		// The original pages value is kept so the retry can succeed after it is put back.
		list.put("pages", "broken");
		scrollToEnd(grid);
		AlertDialog error = dialog(screen.getString(R.string.defaultpage_title));
		list.put("pages", pages);
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 8);
	}

	@Test
	public void galleryListShowsProductsAndPagesOnTheLastItem() throws Exception {
		BaseActivity screen = open(12, 102, 2).setup().get();
		CListGalleryView view = find(screen.contentLayout, CListGalleryView.class);
		Gallery gallery = CListGalleryView.getGallery(view);
		assertEquals(3, gallery.getAdapter().getCount());
		View product = cell(gallery, 0);
		String price = screen.getString(R.string.currency_prefix);
		assertEquals(price + "9.90", ((TextView) product.findViewById(R.id.gallery_subtitle)).getText().toString());
		TextView original = (TextView) product.findViewById(R.id.gallery_price);
		assertEquals(price + "19.90", original.getText().toString());
		assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		// The second product's original-price view is gone. The first shows both prices, the
		// original struck through.
		assertEquals(View.GONE, cell(gallery, 1).findViewById(R.id.gallery_price).getVisibility());
		assertEquals("Summer sale", ((TextView) cell(gallery, 2).findViewById(R.id.carousel_title)).getText().toString());

		gallery.performItemClick(product, 0, 0);
		assertTrue(opened(screen).endsWith("row=1201"));

		// Selecting the last of three positions loads the next page, bringing the count to five.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
		waitFor(() -> gallery.getAdapter().getCount() == 5);
	}

	@Test
	public void galleryListFailureShowsTheServerMessage() throws Exception {
		BaseActivity screen = open(12, 102, 2).setup().get();
		Gallery gallery = CListGalleryView.getGallery(find(screen.contentLayout, CListGalleryView.class));
		server().data().getJSONObject("lists").getJSONObject("102").put("login", true)
				.put("failure", new JSONObject().put("message", "Please log in first"));
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
		AlertDialog failure = dialog("Please log in first");
		server().data().getJSONObject("lists").getJSONObject("102").put("login", false);
		// Clearing login before choosing the dialog's first item lets the reload that follows
		// succeed.
		shadowOf(failure).clickOnItem(0);
		waitFor(() -> gallery.getAdapter().getCount() == 5);
	}

	@Test
	public void imageTextGridShowsEntriesTabsAndNextPage() throws Exception {
		BaseActivity screen = open(16, 106, 3).setup().get();
		CListGridImgTxtView view = find(screen.contentLayout, CListGridImgTxtView.class);
		GridView grid = CListGridImgTxtView.getGrid(view);
		assertEquals(4, grid.getAdapter().getCount());
		View first = cell(grid, 0);
		// find returns the cell's first TextView in depth-first order.
		assertTrue(find(first, TextView.class).getText().toString().equals("Photo 1"));
		first.performClick();
		assertTrue(opened(screen).endsWith("row=1601"));

		scrollToEnd(grid);
		waitFor(() -> grid.getAdapter().getCount() == 6);

		GridView tabs = (GridView) view.getChildAt(0);
		cell(tabs, 1).findViewById(R.id.gallery_text_label).performClick();
		// Waits on both count and first text so the check passes only once the tab's own entries
		// are shown.
		waitFor(() -> grid.getAdapter().getCount() == 2 && find(cell(grid, 0), TextView.class).getText().toString().equals("Trip 1"));
	}

	@Test
	public void imageTextGridLoadErrorClosesOnCancel() throws Exception {
		BaseActivity screen = open(16, 106, 3).setup().get();
		GridView grid = CListGridImgTxtView.getGrid(find(screen.contentLayout, CListGridImgTxtView.class));
		server().data().getJSONObject("lists").getJSONObject("106").put("pages", "broken");
		scrollToEnd(grid);
		// In this grid the load-error dialog uses dialog_title, and its negative button closes the
		// whole screen.
		dialog(screen.getString(R.string.dialog_title)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> screen.isFinishing());
	}

	/** A shake as the phone reports it: the accelerometer well beyond gravity. */
	private static void shake(BaseActivity screen) {
		SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// x = 25 with z = 9.8 gives a magnitude of about 26.9 m/s², well beyond gravity's 9.8.
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] { 25f, 0f, 9.8f }).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
	}

	private static BaseActivity shakeScreen() throws Exception {
		ActivityController<BaseActivity> controller = open(19, 109, 11);
		// The sensor is added before setup so the screen finds an accelerometer when it starts.
		shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return controller.setup().get();
	}

	@Test
	public void shakeShowsAnAnswerThatOpensItsAction() throws Exception {
		BaseActivity screen = shakeScreen();
		CShakeView view = find(screen.contentLayout, CShakeView.class);
		shake(screen);
		// The answer is fetched after the shake, so the test polls until the result row appears.
		waitFor(() -> CShakeView.getResultRow(view).getVisibility() == View.VISIBLE);
		assertEquals("Coupon", CShakeView.getResultTitle(view).getText().toString());
		assertEquals("You won a coupon!", CShakeView.getResultText(view).getText().toString());
		CShakeView.getResultRow(view).performClick();
		assertTrue(opened(screen).endsWith("row=1901"));

		shake(screen);
		// A second shake shows the next answer in place of the first.
		waitFor(() -> CShakeView.getResultTitle(view).getText().toString().equals("New dish"));
	}

	@Test
	public void shakeWithoutAnswerShowsTheShakeError() throws Exception {
		BaseActivity screen = shakeScreen();
		// Without answers for this shake, the screen shows the shake_error dialog instead of a
		// result row.
		server().data().getJSONObject("shakes").getJSONObject("109").remove("answers");
		shake(screen);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(screen.getString(R.string.shake_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}

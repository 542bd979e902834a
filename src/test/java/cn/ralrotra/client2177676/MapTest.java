/*
 * Exercises the map list screen and the place card. It covers markers made from list entries, a
 * first tap that opens a marker's popup and a second that runs its action, the locate button that
 * follows the device position, the activity lifecycle reaching the map view, and the map manager's
 * error reports. openMap reuses Lists2Test's opener, and CListMapView's static getters give the
 * tests its map view, popup, overlays and location client. tap sends a down/up pair at an offset
 * from the map's centre, so marker positions follow from the zoom level and the centre.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2177676.view.CListMapView;
import unnamed.ContentPage;

/** D8: the map list, locate me, the map card, the map SDK's error toast. */
public class MapTest extends AppTest {

	private static ActivityController<BaseActivity> openMap() throws Exception {
		// setup runs create through resume, so the map is laid out and centred before any tap.
		return Lists2Test.open(17, 107, 10).setup();
	}

	/** A tap on the map dx, dy pixels from its centre (a marker's drawable hangs below-right of its point). */
	private static void tap(MapView map, float dx, float dy) {
		// An offset of 0,0 hits the exact centre. Positive dx goes right and positive dy goes
		// down.
		float x = map.getWidth() / 2f + dx;
		float y = map.getHeight() / 2f + dy;
		long now = SystemClock.uptimeMillis();
		// Both events land on the same point 50 ms apart, so the map sees a tap rather than a
		// drag.
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void mapListCentresOnTheFirstEntryAndMarkersOpenTheirActions() throws Exception {
		// an entry without coordinates, before the two shops, gets no marker: the map centres on the first shop
		JSONArray pages = server().data().getJSONObject("lists").getJSONObject("107").getJSONArray("pages");
		// Entries 0 and 1 are copied to 1 and 2, starting from the end so that neither is
		// overwritten before it is copied. The new first entry has a location title but no
		// coordinates.
		pages.put(2, pages.get(1));
		pages.put(1, pages.get(0));
		pages.put(0, new JSONObject().put("title", "Shop C").put("detail", new JSONObject().put("location", new JSONObject().put("title", "Shop C"))));
		BaseActivity screen = openMap().get();
		MapView map = CListMapView.getMapView();
		assertEquals(14, map.getZoomLevel());
		// GeoPoint takes microdegrees, so this centre is 39.915, 116.404.
		assertEquals(new GeoPoint(39915000, 116404000), map.getMapCenter());
		CListMapView view = Lists2Test.find(screen.contentLayout, CListMapView.class);
		// Two overlay items: one for each shop with coordinates, none for Shop C.
		assertEquals(2, CListMapView.getOverlay(view).size());

		// The 2,2 offset lands on Shop A's drawable just below-right of its point.
		tap(map, 2, 2);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("Shop A", ((TextView) CListMapView.getPopupView().findViewById(R.id.row_title)).getText().toString());
		tap(map, 2, 2);
		// Shop A's action opens MapCardActivity with its Location as the mapitem extra.
		Intent card = shadowOf(screen).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("Shop A", ((ContentPage.Location) card.getSerializableExtra("mapitem")).title);

		// shop B is 0.01° north-east: 116.5 pixels at zoom 14
		tap(map, 119, -115);
		assertEquals("Shop B", ((TextView) CListMapView.getPopupView().findViewById(R.id.row_title)).getText().toString());
		// The second tap on Shop B runs its action, which starts a web page rather than the card.
		tap(map, 119, -115);
		assertTrue(shadowOf(screen).getNextStartedActivity().getData().toString().endsWith("row=1702"));
	}

	@Test
	public void locateButtonFollowsThePhonesPosition() throws Exception {
		BaseActivity screen = openMap().get();
		CListMapView view = Lists2Test.find(screen.contentLayout, CListMapView.class);
		// The position the location client will report is 39.9, 116.3 with accuracy 30.
		LocationClient.setDevicePosition(new BDLocation(39.9, 116.3, 30f));
		CListMapView.getLocateButton(view).performClick();
		// 39900000 and 116300000 are that position in microdegrees. The first click starts the
		// client and turns on the compass.
		waitFor(() -> CListMapView.getMapView().getMapCenter().equals(new GeoPoint(39900000, 116300000)));
		assertTrue(CListMapView.getLocationClient(view).isStarted());
		assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());
		assertEquals(30f, CListMapView.getLocationOverlay(view).getMyLocation().accuracy, 0f);

		// A second click turns following off again. Idling lets the stop run before the checks.
		CListMapView.getLocateButton(view).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(CListMapView.getLocationClient(view).isStarted());
		assertFalse(CListMapView.getLocationOverlay(view).isCompassEnable());
	}

	@Test
	public void activityLifecycleReachesTheMap() throws Exception {
		ActivityController<BaseActivity> controller = openMap();
		MapView map = CListMapView.getMapView();
		controller.pause();
		assertTrue(map.isPaused());
		controller.resume();
		assertFalse(map.isPaused());
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		// The zoom is changed after saving, so the restore must bring back the saved 14 for the
		// assertion to pass.
		CListMapView.getMapController(Lists2Test.find(controller.get().contentLayout, CListMapView.class)).setZoom(10);
		controller.get().onRestoreInstanceState(state);
		assertEquals(14, map.getZoomLevel());
		// Pause, stop and destroy must all reach the map view, which ends up destroyed.
		controller.pause().stop().destroy();
		assertTrue(map.isDestroyed());
	}

	@Test
	public void mapCardShowsThePlaceAndDialsItsPhone() throws Exception {
		ContentPage.Location place = new ContentPage.Location();
		place.title = "Shop A";
		place.address = "A Main Street";
		place.branches = "North branch";
		place.phone = "010-8000A";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapCardActivity.class)
				.putExtra("isExtends", true).putExtra("mapitem", place);
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals("Shop A", card.titleText.getText().toString());
		assertEquals("A Main Street", MapCardActivity.getAddressView(card).getText().toString());
		assertEquals("North branch", MapCardActivity.getBranchesView(card).getText().toString());
		// The call container builds an ACTION_DIAL intent whose tel: URI carries the phone field
		// unchanged.
		MapCardActivity.getCallContainer(card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-8000A", dial.getData().toString());
	}

	@Test
	public void mapNetworkErrorShowsAToast() throws Exception {
		// A network state report from the map manager shows the network_error toast once the main
		// looper runs.
		MyApplication.instance.mapManager.reportNetworkState(2);
		ShadowLooper.idleMainLooper();
		assertEquals(MyApplication.instance.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		// A permission report of 0 leaves mapPermissionOk false.
		MyApplication.instance.mapManager.reportPermissionState(0);
		ShadowLooper.idleMainLooper();
		assertFalse(MyApplication.instance.mapPermissionOk);
	}
}

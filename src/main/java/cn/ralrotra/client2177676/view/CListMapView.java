package cn.ralrotra.client2177676.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.GalleryData;
import unnamed.LocateClickListener;
import unnamed.MapDestroyListener;
import unnamed.MapInitTask;
import unnamed.MapLocationListener;
import unnamed.MapPauser;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapStateRestorer;
import unnamed.MarkerOverlay;

/**
 * The map list (display type 10 when the map is configured): the list's entries as markers on a
 * Baidu map, centred on the first entry at zoom 14. A first tap on a marker shows its title in a
 * popup, a second opens its action (type 16: the map card). The locate button starts and stops
 * the location client; the map follows the reported position. The activity's pause, resume,
 * save, restore and destroy reach the map. The map and its popup are one per process (static),
 * as the SDK's map is.
 */
public class CListMapView extends RelativeLayout {
	/**
	 * Shared by every instance. Each bind replaces it, so the static getters and every instance's
	 * controller reach the latest map. It is null before the first bind.
	 */
	private static MapView mapView;
	private static View popupView;

	private BaseActivity activity;
	private GalleryData page;
	private Handler handler = new Handler();
	private ArrayList overlayItems = new ArrayList();
	private MarkerOverlay markerOverlay;
	private int selectedMarker = -1;
	private boolean locating;
	private LocationClient locationClient;
	private MyLocationOverlay locationOverlay;
	/**
	 * Starts empty, before the first reported position.
	 */
	private LocationData locationData = new LocationData();
	private ImageView locateButton;

	public CListMapView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, GalleryData data) {
		this.activity = activity;
		this.page = data;
		mapView = new MapView(activity);
		addView(mapView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		locateButton = new ImageView(activity);
		// Starts in the off state, matching locating being false.
		locateButton.setBackgroundResource(R.drawable.locate_off);
		locateButton.setOnClickListener(new LocateClickListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Bottom-left over the map. It is added after the map, so RelativeLayout draws it on top.
		params.addRule(ALIGN_PARENT_LEFT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		addView(locateButton, params);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		// Built here but put on the map only by prepareLocation.
		locationOverlay = new MyLocationOverlay(mapView);
		activity.addListener(new MapDestroyListener(this));
		activity.addListener(new MapPauser(this));
		activity.addListener(new MapResumeListener(this));
		activity.addListener(new MapSaveStateListener(this));
		activity.addListener(new MapStateRestorer(this));
		// Runs synchronously and last, once the map, button, location client and overlay exist.
		new MapInitTask(this).run();
	}

	/** The map. */
	public static MapView getMapView() {
		return mapView;
	}

	/** The popup that shows a marker's title. */
	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	/** The map's controller (zoom, centre, taps, moves). */
	public static MapController getMapController(CListMapView view) {
		// Goes through the static map, not one held by this view, so after a later bind elsewhere
		// it controls that map.
		return mapView.getController();
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	/** The list shown. */
	public static GalleryData getPage(CListMapView view) {
		return view.page;
	}

	/** The markers, one per entry with coordinates. */
	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static MarkerOverlay getOverlay(CListMapView view) {
		return view.markerOverlay;
	}

	public static void setMarkerOverlay(CListMapView view, MarkerOverlay overlay) {
		view.markerOverlay = overlay;
	}

	/** The marker whose popup shows (-1: none). */
	public static int getSelectedMarker(CListMapView view) {
		return view.selectedMarker;
	}

	public static void setSelectedMarker(CListMapView view, int marker) {
		view.selectedMarker = marker;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	/** Puts the my-location layer on the map (once). */
	public static void prepareLocation(CListMapView view) {
		// List.contains compares with equals. Without this check, turning locating on again would
		// stack a second copy of the layer.
		if (!mapView.getOverlays().contains(view.locationOverlay)) {
			mapView.getOverlays().add(view.locationOverlay);
		}
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	/** The user's last reported position. */
	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}
}

/*
 * Builds the map screen of a CListMapView. It sets zoom 14 and a centre, then enables clicks and
 * built-in zoom controls. It adds a MarkerOverlay over the page's entries using the map_marker
 * drawable. Finally, it attaches a hidden popup view inflated from map_popup.
 */
package unnamed;

import android.view.ViewGroup.LayoutParams;
import android.view.View;
import android.graphics.drawable.Drawable;

import cn.ralrotra.client2177676.view.CListMapView;
import cn.ralrotra.client2177676.R;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Sets up the map centred on the first entry that has a location (with none, the map keeps its
 * centre). Those coordinates must parse as doubles.
 */
public final class MapInitTask implements Runnable {
	private CListMapView mapView;

	public MapInitTask(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void run() {
		// The first entry with coordinates (as MarkerOverlay, entries without them get no marker).
		ContentPage.Location first = null;
		// Each entry's detail.location is read, so none of those locations may be null before the
		// first match.
		for (int i = 0; first == null && i < CListMapView.getPage(this.mapView).pages.size(); i++) {
			ContentPage.Location location = ((ContentPage) CListMapView.getPage(this.mapView).pages.get(i)).detail.location;
			if (!location.latitude.equals("") && !location.longitude.equals("")) {
				first = location;
			}
		}
		CListMapView.getMapController(this.mapView).setZoom(14);
		if (first != null) {
			double latitude = Double.parseDouble(first.latitude);
			double longitude = Double.parseDouble(first.longitude);
			// GeoPoint takes microdegrees, so degrees are scaled by one million and truncated; for
			// example, 30.5 becomes 30500000.
			GeoPoint locateCenter = new GeoPoint((int) (latitude * 1000000.0D), (int) (longitude * 1000000.0D));
			CListMapView.getMapController(this.mapView).setCenter(locateCenter);
		}
		CListMapView.getMapController(this.mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable marker = this.mapView.getResources().getDrawable(R.drawable.map_marker);

		// Gives the marker its intrinsic size with the origin at the top-left, since a drawable
		// with empty bounds draws nothing.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());

		CListMapView.setMarkerOverlay(
				this.mapView,
				new MarkerOverlay(this.mapView, marker, CListMapView.getPage(this.mapView).pages,
						CListMapView.getMapView()));
		// The stored overlay is added to the map before its items are added, and refresh then
		// redraws with both in place.
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
		CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
		CListMapView.getMapView().addView(CListMapView.getPopupView(),
				new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}

/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client if it is not running, prepares and requests a location, enables the compass and sets the
 * locate_on background. Turning off stops a running client, disables the compass and sets
 * locate_off.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListMapView;
import cn.ralrotra.client2177676.R;

final class LocateToggleTask implements Runnable {
	private LocateClickListener listener;

	LocateToggleTask(LocateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		CListMapView.setLocating(this.listener.mapView, !CListMapView.isLocating(this.listener.mapView));

		// The flag is read again after the flip, so this branch follows the new state.
		if (CListMapView.isLocating(this.listener.mapView)) {
			if (!CListMapView.getLocationClient(this.listener.mapView).isStarted())
				CListMapView.getLocationClient(this.listener.mapView).start();
			CListMapView.prepareLocation(this.listener.mapView);
			CListMapView.getLocationClient(this.listener.mapView).requestLocation();
			CListMapView.getLocationOverlay(this.listener.mapView).enableCompass();
			CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.locate_on);
		} else {
			if (CListMapView.getLocationClient(this.listener.mapView).isStarted())
				CListMapView.getLocationClient(this.listener.mapView).stop();
			CListMapView.getLocationOverlay(this.listener.mapView).disableCompass();
			CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.locate_off);
		}
	}
}

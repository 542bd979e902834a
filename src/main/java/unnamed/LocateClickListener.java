/*
 * A tap on the locate button posts a LocateToggleTask to the map view's handler, which switches
 * location tracking on or off.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public LocateClickListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(this.mapView).post(new LocateToggleTask(this));
	}
}

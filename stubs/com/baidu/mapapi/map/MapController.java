/*
 * Stand-in for the Baidu map SDK (2.x): the controller of a MapView (zoom, centre, taps). The
 * stand-in has no animation: animateTo moves the centre at once and then sends the message.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.refresh();
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.refresh();
	}

	public void enableClick(boolean enable) {
		mapView.clickEnabled = enable;
	}

	public void animateTo(GeoPoint point, Message message) {
		mapView.center = point;
		mapView.refresh();
		if (message != null && message.getTarget() != null) {
			message.sendToTarget();
		}
	}
}

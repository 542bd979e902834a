/*
 * Stand-in for the Baidu map SDK (2.x): a layer of a MapView. A tap on the map is offered to it.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}

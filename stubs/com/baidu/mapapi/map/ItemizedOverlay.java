/*
 * Stand-in for the Baidu map SDK (2.x): a layer of markers drawn with one Drawable. A tap on the
 * map that falls on a marker's drawable (its bounds, placed at the marker's point) calls
 * onTap(index) for the top-most such marker.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final ArrayList<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public void addItem(List<Item> list) {
		items.addAll(list);
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		Rect bounds = marker.getBounds();
		for (int i = items.size() - 1; i >= 0; i--) {
			Point at = mapView.toPixels(items.get(i).getPoint());
			if (tap.x >= at.x + bounds.left && tap.x <= at.x + bounds.right && tap.y >= at.y + bounds.top
					&& tap.y <= at.y + bounds.bottom) {
				return onTap(i);
			}
		}
		return false;
	}
}

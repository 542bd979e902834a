/*
 * Stand-in for the Baidu map SDK (2.x), which can't be had here: a plain View in place of the
 * map renderer. It draws no tiles; it keeps what it is given (overlays, centre, zoom, child views
 * placed at map points) and its lifecycle state, places its children at their points with a simple
 * projection (256·2^zoom pixels for 360 degrees, centre in the middle of the view), and hands a tap
 * to its overlays, top one first, as the map does.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickEnabled;
	private boolean builtInZoomControls;
	private boolean paused;
	private boolean destroyed;

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public void setBuiltInZoomControls(boolean on) {
		// The flag is only kept here, and no zoom buttons appear, unlike the SDK's map, which
		// shows its zoom controls when this is on.
		builtInZoomControls = on;
	}

	/** Draws again what changed (overlays, children). */
	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void destroy() {
		destroyed = true;
		overlays.clear();
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	/** Keeps the map's centre and zoom in the activity's saved state. */
	public void onSaveInstanceState(Bundle state) {
		state.putInt("map_center_lat", center.getLatitudeE6());
		state.putInt("map_center_lon", center.getLongitudeE6());
		state.putInt("map_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state != null && state.containsKey("map_zoom")) {
			center = new GeoPoint(state.getInt("map_center_lat"), state.getInt("map_center_lon"));
			zoom = state.getInt("map_zoom");
			refresh();
		}
	}

	private double pixelsPerDegree() {
		return 256.0 * Math.pow(2, zoom) / 360.0;
	}

	Point toPixels(GeoPoint point) {
		double ppd = pixelsPerDegree();
		int x = (int) Math.round(getWidth() / 2.0 + (point.getLongitudeE6() - center.getLongitudeE6()) / 1e6 * ppd);
		int y = (int) Math.round(getHeight() / 2.0 - (point.getLatitudeE6() - center.getLatitudeE6()) / 1e6 * ppd);
		return new Point(x, y);
	}

	GeoPoint fromPixels(int x, int y) {
		double ppd = pixelsPerDegree();
		int lon = (int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2.0) / ppd * 1e6);
		int lat = (int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2.0) / ppd * 1e6);
		return new GeoPoint(lat, lon);
	}

	/** A tap (down and up) goes to the overlays from the top one down, until one takes it. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!clickEnabled) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint point = fromPixels((int) event.getX(), (int) event.getY());
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).onTap(point, this)) {
					break;
				}
			}
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	/** A child with a point stands on it (bottom centre); one without sits at the top left. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (params.point != null) {
				Point p = toPixels(params.point);
				child.layout(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
			} else {
				child.layout(0, 0, w, h);
			}
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p.width, p.height, null, 0);
	}

	/** Where a child view stands: a map point (or none) and an alignment code. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		/**
		 * This stub never reads alignment: onLayout always stands a child with a point on its
		 * bottom centre, whereas the SDK places the child by this code.
		 */
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}

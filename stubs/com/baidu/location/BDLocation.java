/*
 * Stand-in for the Baidu location SDK: one position fix (degrees, radius in metres, heading).
 */
package com.baidu.location;

public class BDLocation {
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;

	public BDLocation() {
	}

	public BDLocation(double latitude, double longitude, float radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	/** The heading (the SDK spells it so). */
	public float getDerect() {
		return direction;
	}

	public void setDirection(float direction) {
		this.direction = direction;
	}
}

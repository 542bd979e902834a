/*
 * Stand-in for the Baidu location SDK, which can't be had here: a location client on a device
 * without GPS. It reports the position the device is set to (setDevicePosition), to its listeners
 * on the main thread, when asked while started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private static BDLocation devicePosition;

	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
	}

	/** The device side: where the device is now (null: no fix). */
	public static synchronized void setDevicePosition(BDLocation position) {
		devicePosition = position;
	}

	private static synchronized BDLocation devicePosition() {
		return devicePosition;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** 0: a fix will be reported; 1: the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		final BDLocation position = devicePosition();
		handler.post(new Runnable() {
			public void run() {
				if (!started) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(position);
				}
			}
		});
		return 0;
	}
}

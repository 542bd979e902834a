/*
 * Stand-in for the Baidu map SDK (2.x), which can't be had here: the SDK's manager, which the app
 * initialises with its key and its general listener. The stand-in has no network of its own; a
 * network or permission error is what reportNetworkState/reportPermissionState are told, and it
 * reaches the listener on the main thread, as the SDK's reports do.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {
	private MKGeneralListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}

	/** The device side: the SDK found the network in this state (an error code). */
	public void reportNetworkState(final int error) {
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetNetworkState(error);
				}
			}
		});
	}

	/** The device side: the key check ended with this code. */
	public void reportPermissionState(final int error) {
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetPermissionState(error);
				}
			}
		});
	}
}

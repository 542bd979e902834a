/*
 * Stand-in for the NetDragon analytics SDK (an outside statistics service that can't be had
 * here): it only counts the sessions the app opens and closes, in this process.
 */
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
	private static int started;
	private static int stopped;

	private NdAnalytics() {
	}

	public static synchronized void onStartSession(Context context) {
		started++;
	}

	public static synchronized void onStopSession(Context context) {
		stopped++;
	}

	public static synchronized int getStartedSessions() {
		return started;
	}

	public static synchronized int getStoppedSessions() {
		return stopped;
	}
}

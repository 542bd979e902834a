/*
 * Stand-in for the Baidu map SDK (2.x): the listener the SDK reports network and key-permission
 * errors to.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}

/*
 * Stand-in for the WeChat open SDK's API handle (outside code: the served SDK fails bytecode
 * verification under Robolectric). It answers the one question the app asks: is WeChat installed
 * on this device, by asking the PackageManager.
 */
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
	boolean isWXAppInstalled();
}

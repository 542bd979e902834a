/*
 * Stand-in for the WeChat open SDK's factory (see IWXAPI): the handle it makes looks WeChat's
 * package up in the PackageManager.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}
		};
	}
}

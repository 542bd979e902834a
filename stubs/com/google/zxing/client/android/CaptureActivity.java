/*
 * Stand-in for zxing's barcode scanner screen com.google.zxing.client.android.CaptureActivity (an
 * app-modified copy of zxing's Android client, started with the app's ActionItem extras). There is
 * no camera here: the screen ends at once without a code, unless the intent that started it
 * carries one in "SCAN_RESULT" (what the camera would have read); then it ends with that code,
 * as zxing's client does (RESULT_OK, extra "SCAN_RESULT").
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = getIntent().getStringExtra("SCAN_RESULT");
		if (code == null) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
		}
		finish();
	}
}

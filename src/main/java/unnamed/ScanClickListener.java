/*
 * Opens the ZXing CaptureActivity from the options list's activity when the row is clicked; the
 * adapter is kept only to reach that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

final class ScanClickListener implements View.OnClickListener {

	private OptionListAdapter parentAdapter;
	
	ScanClickListener(final OptionListAdapter _parentAdapter) 
	{
		parentAdapter = _parentAdapter;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(parentAdapter.activity, CaptureActivity.class);
		parentAdapter.activity.startActivity(intent);
	}
}

/*
 * Reacts to map SDK status callbacks by logging the error code and showing the network error
 * toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2177676.MyApplication;
import cn.ralrotra.client2177676.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
	@Override
	public void onGetNetworkState(int iError) {
		// A network state callback always shows the toast, whatever code arrives.
		LogUtil.log("MyGeneralListener", (new StringBuilder()).append(
				"onGetNetworkState error is ").append(iError).toString());
		Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.network_error),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onGetPermissionState(int iError) {
		LogUtil.log("MyGeneralListener", (new StringBuilder()).append(
				"onGetPermissionState error is ").append(iError).toString());
		// Only code 0 triggers the toast here and clears the application's mapPermissionOk flag;
		// other codes are just logged.
		if (iError == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.network_error),
					Toast.LENGTH_LONG).show();
			MyApplication.instance.mapPermissionOk = false;
		}
	}
}

/*
 * Forwards web loading progress to the viewer's window progress. newProgress runs from 0 to 100
 * and is multiplied by 100, so 50 becomes 5000 on the window's 0 to 10000 scale.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2177676.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	
	public ProgressChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(WebView v, int newProgress) {
		activity.setProgress(newProgress * 100);
	}
}

/*
 * Handler that ignores the gallery view it is given and leaves every message to the base Handler's
 * default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2177676.view.CListGalleryView;

public final class GalleryHandler extends Handler {
	public GalleryHandler(CListGalleryView clistgalleryview) {
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}
}

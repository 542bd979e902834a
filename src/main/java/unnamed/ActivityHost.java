/*
 * Waits up to 30 seconds on the activity's load latch, and posts ShowBannerRunnable to the
 * activity's handler only if the latch opened in time and the overlay picture loaded.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client2177676.main;

/** Waits for the overlay banner's picture, then shows the banner. */
public final class ActivityHost implements Runnable {
	public final main activity;

	public ActivityHost(main activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			if (main.getLoadLatch(activity).await(30, TimeUnit.SECONDS) && main.isOverlayImageLoaded(activity)) {
				main.getHandler(activity).post(new ShowBannerRunnable(this));
			}
		} catch (InterruptedException e) {
			LogUtil.log("overlay: " + e);
		}
	}
}

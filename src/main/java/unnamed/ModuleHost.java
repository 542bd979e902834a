package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2177676.HtmlModeActivity;
import cn.ralrotra.client2177676.main;

/**
 * The home screen's loader: fetches the home data, then builds the page (or opens web mode), or shows the error
 * dialog with Retry and Exit; starts the overlay banner and shows the notice not yet seen.
 */
public final class ModuleHost implements Runnable {
	public final main activity;

	public ModuleHost(main activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			final HomeData data = LogUtil.loadHome(activity);
			// A failed status takes the same path as an exception: the error dialog showing the
			// status message.
			if (!data.status.success) {
				throw new Exception(data.status.message);
			}
			// Everything below touches views, so it is posted to the handler. The loading above
			// stays on the thread running this.
			main.getHandler(activity).post(new Runnable() {
				public void run() {
					if (data.webMode != null) {
						// a home in web mode: HtmlModeActivity shows the web site in place of this page
						activity.startActivity(new Intent(activity, HtmlModeActivity.class).putExtra("WebModeInfo", data.webMode));
						activity.finish();
						// Returning here skips the page, banner, notice and login steps for the
						// screen being closed.
						return;
					}
					main.setHomeData(activity, data);
					new ContentRefresher(ModuleHost.this).run();
					// The banner and its thread start only when the overlay has a picture.
					if (!data.overlay.imageUrl.equals("")) {
						new BitmapLoadTask(activity, activity, (android.widget.ImageView) main.getOverlayView(activity), data.overlay.items)
								.execute((Object[]) new String[] { LogUtil.buildImageUrl(activity, data.overlay.imageUrl, 0, 0) });
						new Thread(new ActivityHost(activity)).start();
					}
					HomeData.Notice notice = data.notice;
					// The notice is shown only when its id differs from the stored NotifyLastID. A
					// null notice is skipped.
					if (notice != null && !notice.id.equals(activity.getPreferences(Context.MODE_PRIVATE).getString("NotifyLastID", ""))) {
						new UpdateDialogTask(ModuleHost.this, notice.url, notice.message, notice.id, notice.date).run();
					}
					// nobody logged in: ask to log in or register (1), or register at once (2)
					if (!main.loggedIn && data.loginMode == 1) {
						new LoginDialogTask(ModuleHost.this).run();
					} else if (!main.loggedIn && data.loginMode == 2) {
						new AutoRegisterTask(ModuleHost.this).run();
					}
				}
			});
		} catch (Exception e) {
			LogUtil.log("home: " + e);
			// The error dialog is posted as well, so it is shown on the handler's thread.
			main.getHandler(activity).post(new ErrorDialogTask(this, e));
		}
	}
}

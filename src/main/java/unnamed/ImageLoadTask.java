/*
 * Downloads one picture at full size off the main thread and, back on the main thread, makes it
 * the given view's background; a failure is only logged and leaves the background unchanged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a picture and makes it the background of a view (a page's background image). */
final class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
	private final Activity activity;
	private final View view;
	private final String url;

	ImageLoadTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	/**
	 * Just forwards to execute, so like any AsyncTask an instance can run only once.
	 */
	void executeTask(Object[] params) {
		execute(params);
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		try {
			return NetworkUtil.downloadBitmap(activity, LogUtil.buildImageUrl(activity, url, 0, 0));
		} catch (Exception e) {
			LogUtil.log("background " + url + ": " + e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
		}
	}
}

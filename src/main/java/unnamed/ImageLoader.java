package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into image views off the main thread, keeping the ones it has loaded. The
 * placeholder shows until the picture is there; a view reused for another URL meanwhile keeps
 * the newer one.
 */
public class ImageLoader {
	/**
	 * Without a sizeOf override, LruCache counts entries, so it keeps 64 bitmaps whatever their
	 * size.
	 */
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(64);
	/**
	 * Two download threads shared by every loader.
	 */
	private static final ExecutorService WORKERS = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Activity activity) {
	}

	public void loadImage(Context context, final String url, final ImageView view, Bitmap placeholder, int width, int height, String format, int flag) {
		if (view == null) {
			return;
		}
		// The tag is set first, so a download still running for the view's previous URL fails the
		// check below.
		view.setTag(url);
		Bitmap cached = url == null ? null : CACHE.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null) {
			view.setImageBitmap(placeholder);
		}
		// A null or empty URL shows only the placeholder.
		if (url == null || url.equals("")) {
			return;
		}
		final Context appContext = context.getApplicationContext();
		WORKERS.execute(new Runnable() {
			public void run() {
				try {
					final Bitmap bitmap = NetworkUtil.downloadBitmap(appContext, url);
					// LruCache.put throws NullPointerException on a null bitmap; the catch below
					// then logs it and the placeholder stays.
					CACHE.put(url, bitmap);
					handler.post(new Runnable() {
						public void run() {
							// Runs on the main thread via handler.
							if (url.equals(view.getTag())) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					LogUtil.log("image " + url + ": " + e.getMessage());
				}
			}
		});
	}
}

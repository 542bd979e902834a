/*
 * Thin wrappers over HttpClient: request passes its cache arguments straight to fetch, while the
 * other two read a whole body with send.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/** Downloads: text answers, pictures, and files saved to a path. */
public final class NetworkUtil {

	private NetworkUtil() {
	}

	public static String request(Context context, String url, int cacheTime, boolean useCache, boolean keepCache) throws Exception {
		return HttpClient.fetch(context, url, cacheTime, useCache, keepCache);
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception {
		byte[] body = HttpClient.send(url, null);
		Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
		// decodeByteArray returns null for bytes it cannot decode, so this turns that case into an
		// exception.
		if (bitmap == null) {
			throw new java.io.IOException("not a picture: " + url);
		}
		return bitmap;
	}

	/** Saves what url answers at path and returns the path. */
	public static String download(Context context, String url, String path) throws Exception {
		byte[] body = HttpClient.send(url, null);
		File file = new File(path);
		// Creates any missing folders above the file; the stream then replaces an existing file's
		// contents.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(body);
		out.close();
		return path;
	}
}

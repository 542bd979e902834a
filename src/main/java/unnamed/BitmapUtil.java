package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/** Bitmap, size and resource helpers. */
public final class BitmapUtil {

	private BitmapUtil() {
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 33 dip at density 1.5 is 49.5,
		// which gives 50.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int pxToDp(Context context, float px) {
		// Rounds the same way: 50 px at density 1.5 is 33.3, which gives 33.
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			// Returns the drawable's own bitmap, not a new one.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A drawable with no intrinsic size reports -1. Clamping to 1 keeps createBitmap from
		// throwing.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/** A placeholder: the bitmap at half its size. */
	public static Bitmap scale(Bitmap bitmap) {
		// Halves each side but keeps at least 1 pixel: a 3x1 bitmap becomes 1x1.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2), Math.max(1, bitmap.getHeight() / 2), true);
	}

	/**
	 * The width to show a picture of imageSize pixels at in a content width: its own width, or the
	 * content width when it is wider (with fit) or has no size.
	 */
	public static int scaleToWidth(int contentWidth, int imageSize, boolean fit) {
		if (imageSize <= 0 || (fit && imageSize > contentWidth)) {
			return contentWidth;
		}
		return imageSize;
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** The id of a picture shipped with the app, by name; 0 when it is not (download it then). */
	public static int getLocalResourceId(Context context, String name) {
		// A name with a path can't be a packaged resource, so it must be downloaded.
		if (name == null || name.contains("/")) {
			return 0;
		}
		// Drops the extension: "logo.png" looks up drawable "logo", and an unknown name gives 0.
		return getDrawableId(context, name.replaceFirst("\\.\\w+$", ""));
	}

	public static String getFileName(String url) {
		// Keeps the last path segment without the query: ".../a/b.png?x=1" gives "b.png".
		String name = url.substring(url.lastIndexOf('/') + 1);
		int query = name.indexOf('?');
		return query >= 0 ? name.substring(0, query) : name;
	}

	public static String hash(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			// Falls back to the string hash in hex, so keys from the two paths differ in form.
			return Integer.toHexString(text.hashCode());
		}
	}
}

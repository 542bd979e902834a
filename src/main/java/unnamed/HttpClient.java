/*
 * Blocking HTTP helpers. get first checks a file in the app's cache directory, named from a hash
 * of the URL, and otherwise calls send, possibly storing the body. post builds a form body and
 * calls send. send opens the connection with 15 s timeouts and returns the body through read. Any
 * I/O error or any status other than 200 throws, and Android forbids network calls on the main
 * thread, so callers run these on a worker.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * HTTP calls to the server. A GET may be answered from the cache: when useCache is set and the
 * copy is younger than cacheTime seconds (cacheTime below 0: no cache).
 */
public final class HttpClient {
	/**
	 * Milliseconds, used as both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 15000;

	private HttpClient() {
	}

	public static String fetch(Context context, String url, int cacheTime, boolean useCache, boolean keepCache) throws Exception {
		return new String(get(context, url, cacheTime, useCache, keepCache), "UTF-8");
	}

	public static byte[] get(Context context, String url, int cacheTime, boolean useCache, boolean keepCache) throws Exception {
		File cached = new File(context.getCacheDir(), "http_" + BitmapUtil.hash(url));
		// Age is compared in milliseconds: with cacheTime 60, a file written 45 s ago answers, and
		// one written 61 s ago is fetched again.
		if (useCache && cacheTime >= 0 && cached.exists() && System.currentTimeMillis() - cached.lastModified() <= cacheTime * 1000L) {
			return read(new FileInputStream(cached));
		}
		byte[] body = send(url, null);
		// The body is stored only when cacheTime is positive, replacing the older copy; this
		// happens even when useCache was false.
		if (keepCache && cacheTime > 0) {
			FileOutputStream out = new FileOutputStream(cached);
			out.write(body);
			out.close();
		}
		return body;
	}

	/** POSTs body (a query string) with the form fields appended. */
	public static byte[] post(Context context, String url, String body, ActionParam[] fields) throws Exception {
		// body comes first and each field follows as &name=value, both parts URL-encoded in UTF-8;
		// body "a=1" with field x = "b c" gives "a=1&x=b+c".
		StringBuilder form = new StringBuilder(body);
		if (fields != null) {
			for (ActionParam field : fields) {
				form.append('&').append(URLEncoder.encode(field.name, "UTF-8")).append('=').append(URLEncoder.encode(field.value, "UTF-8"));
			}
		}
		return send(url, form.toString());
	}

	static byte[] send(String url, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		// A null form means GET; any non-null form, even an empty one, makes a POST.
		if (form != null) {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		int code = connection.getResponseCode();
		// Any status other than 200, including 204 or 304, throws an IOException whose message
		// holds the code and the URL.
		if (code != HttpURLConnection.HTTP_OK) {
			connection.disconnect();
			throw new java.io.IOException("HTTP " + code + " " + url);
		}
		return read(connection.getInputStream());
	}

	static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Copies 8 KB chunks until read stops returning data, then closes the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}

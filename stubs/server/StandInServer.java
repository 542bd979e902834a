/*
 * Stand-in for the app's own server, which can't be had: a small working replacement on the JDK's
 * HTTP server. It keeps its data (users, home page, lists, contents, ...) in memory, loaded from
 * stubs/server/data.json, and changes it as the app asks. Every answer is JSON: a "status"
 * ({success, message, actions, ...}) and the fields of the app's data class for that call.
 * Paths are matched without their extension (".aspx", ".ashx").
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StandInServer {
	/** The port the app's server_url string points at. */
	public static final int PORT = 18080;

	/** One call of the server: its parameters (query and form) in, a JSON object or bytes out. */
	public interface Endpoint {
		Object answer(Request request) throws Exception;
	}

	public static final class Request {
		public final String path;
		public final Map<String, String> params;
		/** The fields of a POSTed form only (not of the address). */
		public final Map<String, String> form;

		Request(String path, Map<String, String> params) {
			this(path, params, new HashMap<String, String>());
		}

		Request(String path, Map<String, String> params, Map<String, String> form) {
			this.path = path;
			this.params = params;
			this.form = form;
		}

		public String get(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		/** A field of the POSTed form ("" if it came in the address, or not at all). */
		public String form(String name) {
			String value = form.get(name);
			return value == null ? "" : value;
		}

		public int getInt(String name) {
			String value = get(name).trim();
			return value.equals("") ? 0 : Integer.parseInt(value);
		}
	}

	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private final File dataFile;
	private JSONObject data;
	private HttpServer http;
	/** The push side: new contents to connected clients (on the port after the HTTP one). */
	public final News news;

	public StandInServer(File dataFile) throws Exception {
		this.dataFile = dataFile;
		reset();
		Home.register(this);
		Pages.register(this);
		news = new News(this);
		Options.register(this);
		Passport.register(this);
		Actions.register(this);
		Contents.register(this);
		Lists.register(this);
		Forms.register(this);
		Lists2.register(this);
		Details.register(this);
		Web.register(this);
	}

	public void register(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** The data the server keeps; endpoints read and change it under the server's lock. */
	public synchronized JSONObject data() {
		return data;
	}

	/** Back to the data file's contents. */
	public synchronized void reset() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
	}

	public synchronized void start(int port) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) {
				serve(exchange);
			}
		});
		http.start();
		news.listen(port + 1);
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
			try {
				news.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void serve(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			String key = path.replaceFirst("\\.[A-Za-z]+$", "");
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			Map<String, String> form = parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
			params.putAll(form);
			Endpoint endpoint = endpoints.get(key);
			if (endpoint == null) {
				send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			Object answer;
			synchronized (this) {
				answer = endpoint.answer(new Request(key, params, form));
			}
			if (answer instanceof byte[]) {
				send(exchange, 200, key.startsWith("/web") ? "text/html; charset=utf-8" : "image/png", (byte[]) answer);
			} else {
				send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
				exchange.close();
			}
		}
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	static Map<String, String> parse(String query) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		if (query == null || query.equals("")) {
			return params;
		}
		for (String pair : query.split("&")) {
			if (pair.equals("")) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	/** A status: success or not, with the message and the follow-up actions. */
	public static JSONObject status(boolean success, String message, JSONArray actions) throws Exception {
		JSONObject status = new JSONObject().put("success", success).put("message", message);
		if (actions != null) {
			status.put("actions", actions);
		}
		return status;
	}

	/** An answer: the status and the given fields. */
	public static JSONObject answer(boolean success, String message, JSONObject fields) throws Exception {
		JSONObject answer = fields == null ? new JSONObject() : new JSONObject(fields.toString());
		return answer.put("status", status(success, message, null));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "stubs/server/data.json"));
		server.start(PORT);
		System.out.println("stand-in server on 127.0.0.1:" + PORT);
	}
}

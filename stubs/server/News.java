/*
 * Part of the stand-in server (see StandInServer): new contents for the background notices —
 * /content/NewCheck (polled over HTTP) and the push socket (one line of JSON per new content to
 * each connected client, first those after the client's LastID, then each one added).
 */
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class News {
	private final StandInServer server;
	private final List<OutputStream> clients = new ArrayList<OutputStream>();
	private ServerSocket socket;

	News(StandInServer server) {
		this.server = server;
		server.register("/content/NewCheck", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return check(Long.parseLong(request.get("LastID").equals("") ? "0" : request.get("LastID")));
			}
		});
	}

	private JSONObject check(long lastId) throws Exception {
		JSONArray news = server.data().getJSONArray("news");
		JSONObject answer = new JSONObject().put("newCount", 0).put("lastId", "0").put("content", "");
		int count = 0;
		for (int i = 0; i < news.length(); i++) {
			JSONObject item = news.getJSONObject(i);
			if (item.getLong("id") > lastId) {
				count++;
				answer.put("lastId", String.valueOf(item.getLong("id"))).put("content", item.getString("content"))
						.put("zhuiType", item.getInt("zhuiType")).put("zhuiId", item.getInt("zhuiId"));
			}
		}
		return StandInServer.answer(true, "", answer.put("newCount", count));
	}

	/** Adds a new content and pushes it to the connected clients. */
	public synchronized void add(String content, int zhuiType, int zhuiId) throws Exception {
		JSONObject item;
		synchronized (server) {
			JSONArray news = server.data().getJSONArray("news");
			long id = news.length() == 0 ? 1 : news.getJSONObject(news.length() - 1).getLong("id") + 1;
			item = new JSONObject().put("id", id).put("content", content).put("zhuiType", zhuiType).put("zhuiId", zhuiId);
			news.put(item);
		}
		for (OutputStream client : new ArrayList<OutputStream>(clients)) {
			send(client, item);
		}
	}

	void listen(int port) throws Exception {
		socket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(new Runnable() {
			public void run() {
				while (!socket.isClosed()) {
					try {
						serve(socket.accept());
					} catch (Exception e) {
						// closed
					}
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	void close() throws Exception {
		if (socket != null) {
			socket.close();
		}
	}

	private void serve(Socket client) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
		StandInServer.Request hello = new StandInServer.Request("push", StandInServer.parse(in.readLine()));
		long lastId = Long.parseLong(hello.get("LastID").equals("") ? "0" : hello.get("LastID"));
		OutputStream out = client.getOutputStream();
		synchronized (this) {
			JSONArray news;
			synchronized (server) {
				news = new JSONArray(server.data().getJSONArray("news").toString());
			}
			for (int i = 0; i < news.length(); i++) {
				if (news.getJSONObject(i).getLong("id") > lastId) {
					send(out, news.getJSONObject(i));
				}
			}
			clients.add(out);
		}
	}

	private void send(OutputStream out, JSONObject item) {
		try {
			JSONObject push = new JSONObject().put("SCID", 0).put("SoftID", 2177676).put("NewLastID", item.getLong("id"))
					.put("NewContent", item.getString("content")).put("ZhuiType", item.getInt("zhuiType")).put("ZhuiID", item.getInt("zhuiId"));
			out.write((push + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
		} catch (Exception e) {
			clients.remove(out);
		}
	}
}

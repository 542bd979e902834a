/*
 * Keeps one socket to the push server on a worker thread started by onStartCommand. init reads the
 * host and port; start sends one request line and then turns each received line into a broadcast.
 * It stores the newest id, so the next connection asks only for later content. The socket field is
 * shared between that thread and onDestroy, which closes it to end the read loop.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLEncoder;

import org.json.JSONObject;

import cn.ralrotra.client2177676.R;
import unnamed.LogUtil;
import unnamed.LoginSession;
import unnamed.TuisongServiceStarter;

/**
 * The socket push client (push_source "socket"): keeps a connection to the push server, tells it
 * the last content seen, and sends each pushed content as the broadcast
 * "android.cn.zhui.push"+app_id, which BootReceiver turns into a notification.
 */
public class TuisongService extends Service {
	private Socket socket;
	private String host;
	private int port;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A new connection thread starts only while no socket is stored; start sets the field once
		// it connects.
		if (socket == null) {
			new Thread(new TuisongServiceStarter(this)).start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			LogUtil.log("TuisongService", "close: " + e.getMessage());
		}
		super.onDestroy();
	}

	/** Reads where the push server is. */
	public static void init(TuisongService service) {
		String address = service.getString(R.string.push_server);
		// Splits on the last colon, so "a:b:8080" gives host "a:b" and port 8080; a value with no
		// colon makes substring throw.
		service.host = address.substring(0, address.lastIndexOf(':'));
		service.port = Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
	}

	/** Connects and turns every pushed line into the push broadcast, until the connection ends. */
	public static void start(TuisongService service) {
		SharedPreferences prefs = service.getSharedPreferences("cn.ralrotra.client2177676_preferences", Context.MODE_PRIVATE);
		try {
			service.socket = new Socket(service.host, service.port);
			OutputStream out = service.socket.getOutputStream();
			// Sends one request line ended by a newline; LastID is "0" until a push has been
			// stored.
			out.write(("SoftID=" + service.getString(R.string.app_id) + "&LastID=" + prefs.getString("lastID", "0") + "&LoginStr="
					+ URLEncoder.encode(LoginSession.loginString, "UTF-8") + "\n").getBytes("UTF-8"));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(service.socket.getInputStream(), "UTF-8"));
			// Each line must be one JSON object holding all six keys. A missing key or a malformed
			// line throws and ends the loop, and so does the socket closing.
			for (String line; (line = in.readLine()) != null;) {
				JSONObject push = new JSONObject(line);
				Intent broadcast = new Intent("android.cn.zhui.push" + service.getString(R.string.app_id));
				broadcast.putExtra("SCID", push.getInt("SCID"));
				broadcast.putExtra("SoftID", push.getInt("SoftID"));
				broadcast.putExtra("NewLastID", push.getLong("NewLastID"));
				broadcast.putExtra("NewContent", push.getString("NewContent"));
				broadcast.putExtra("ZhuiType", push.getInt("ZhuiType"));
				broadcast.putExtra("ZhuiID", push.getInt("ZhuiID"));
				service.sendBroadcast(broadcast);
				// Saved after the broadcast with commit, which writes before it returns.
				prefs.edit().putString("lastID", String.valueOf(push.getLong("NewLastID"))).commit();
				LogUtil.log("TuisongService", "push " + push.getLong("NewLastID"));
			}
		} catch (Exception e) {
			LogUtil.log("TuisongService", "push connection: " + e.getMessage());
		}
	}
}

/*
 * Part of the stand-in server (see StandInServer): the accounts. Keeps the users of data.json
 * "users"; logs in, registers (by form and one-tap), changes a user's name and password. The login
 * string it gives identifies the user; the app sends it back as LoginStr. Passwords are taken from
 * the POSTed form only, never from the address, which servers and proxies log.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Passport {
	private Passport() {
	}

	static void register(final StandInServer server) {
		server.register("/passport/UserLogin", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				JSONObject user = byName(server, request.get("u"));
				if (user == null || !user.getString("password").equals(request.form("p"))) {
					return StandInServer.answer(false, "Wrong username or password.", null);
				}
				return StandInServer.answer(true, "Logged in.", new JSONObject().put("loginString", loginString(user)));
			}
		});
		server.register("/passport/UserReg", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				String name = request.get("UserName").trim();
				if (name.equals("") || request.form("PassWord").equals("")) {
					return StandInServer.answer(false, "Username and password are required.", null);
				}
				if (byName(server, name) != null) {
					return StandInServer.answer(false, "The username " + name + " is taken.", null);
				}
				JSONObject user = add(server, name, request.form("PassWord"), request.get("UserPhone"), request.get("UserEmail"));
				return StandInServer.answer(true, "Registered.", new JSONObject().put("loginString", loginString(user)));
			}
		});
		server.register("/passport/UserRegAuto", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				int id = nextId(server);
				String name = "user" + id;
				while (byName(server, name) != null) {
					name = name + "_";
				}
				String password = String.format("%06d", Math.abs((name + request.get("DevName") + System.nanoTime()).hashCode()) % 1000000);
				JSONObject user = add(server, name, password, "", "");
				return StandInServer.answer(true, "Registered", new JSONObject().put("loginString", loginString(user)).put("username", name)
						.put("password", password));
			}
		});
		server.register("/passport/UserNameEdit", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				JSONObject user = byLogin(server, request.get("LoginStr"));
				String name = request.get("NewUserName").trim();
				if (user == null) {
					return StandInServer.answer(false, "Please log in first.", null);
				}
				if (!user.getString("password").equals(request.form("PassWord"))) {
					return StandInServer.answer(false, "Wrong password.", null);
				}
				if (name.equals("")) {
					return StandInServer.answer(false, "The new username is empty.", null);
				}
				JSONObject other = byName(server, name);
				if (other != null && other != user) {
					return StandInServer.answer(false, "The username " + name + " is taken.", null);
				}
				user.put("username", name);
				return StandInServer.answer(true, "Username changed.", new JSONObject().put("loginString", loginString(user)));
			}
		});
		server.register("/passport/UserPswEdit", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				JSONObject user = byLogin(server, request.get("LoginStr"));
				if (user == null) {
					return StandInServer.answer(false, "Please log in first.", null);
				}
				if (!user.getString("password").equals(request.form("OldPassWord"))) {
					return StandInServer.answer(false, "Wrong password.", null);
				}
				if (request.form("NewPassWord").equals("")) {
					return StandInServer.answer(false, "The new password is empty.", null);
				}
				user.put("password", request.form("NewPassWord"));
				return StandInServer.answer(true, "Password changed.", null);
			}
		});
	}

	/** The user's login string: "L" + id + "-" + a serial, renewed at each login or change. */
	static String loginString(JSONObject user) throws Exception {
		String login = "L" + user.getInt("id") + "-" + Long.toString(System.nanoTime(), 36);
		user.put("loginString", login);
		return login;
	}

	/** The user a login string names, or null. */
	static JSONObject byLogin(StandInServer server, String login) throws Exception {
		if (login.equals("")) {
			return null;
		}
		JSONArray users = server.data().getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (login.equals(users.getJSONObject(i).optString("loginString"))) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	static JSONObject byName(StandInServer server, String name) throws Exception {
		JSONArray users = server.data().getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("username").equalsIgnoreCase(name)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	private static int nextId(StandInServer server) throws Exception {
		JSONArray users = server.data().getJSONArray("users");
		int id = 1;
		for (int i = 0; i < users.length(); i++) {
			id = Math.max(id, users.getJSONObject(i).getInt("id") + 1);
		}
		return id;
	}

	private static JSONObject add(StandInServer server, String name, String password, String phone, String email) throws Exception {
		JSONObject user = new JSONObject().put("id", nextId(server)).put("username", name).put("password", password).put("phone", phone)
				.put("email", email);
		server.data().getJSONArray("users").put(user);
		return user;
	}
}

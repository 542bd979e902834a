/*
 * Part of the stand-in server (see StandInServer): /action/Result runs an action of the data's
 * "actions" section (keyed by ActionID) and answers an ActionResult: the status (message,
 * follow-up actions) and the items the action gives. What an action does is its data:
 *   "items"    the items it gives (several are offered, one is run, none shows the message);
 *   "fields"   the form fields it needs: a missing one fails the action;
 *   "store"    the data list the posted fields are kept in (with the user's name, when known);
 *   "list"     the list of the data's "lists" section a post joins as a row (see Forms.keep);
 *   "login"    true: it needs a logged-in user (LoginStr), else it fails with "failure"'s message
 *              and actions;
 *   "message"  the message, where {field} is replaced by the posted field's value and
 *              {username} by the user's name.
 */
package server;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

final class Actions {
	private Actions() {
	}

	static void register(final StandInServer server) {
		server.register("/action/Result", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return result(server, request);
			}
		});
	}

	static JSONObject result(StandInServer server, StandInServer.Request request) throws Exception {
		JSONObject action = server.data().getJSONObject("actions").optJSONObject(request.get("ActionID"));
		if (action == null) {
			return StandInServer.answer(false, "No such action: " + request.get("ActionID"), null);
		}
		JSONObject user = Passport.byLogin(server, request.get("LoginStr"));
		if (action.optBoolean("login") && user == null) {
			JSONObject failure = action.getJSONObject("failure");
			JSONObject status = StandInServer.status(false, failure.getString("message"), failure.optJSONArray("actions"));
			status.put("title", action.optString("title")).put("showBack", true);
			return new JSONObject().put("status", status).put("items", new JSONArray());
		}
		JSONArray fields = action.optJSONArray("fields");
		JSONObject posted = new JSONObject();
		StringBuilder missing = new StringBuilder();
		for (int i = 0; fields != null && i < fields.length(); i++) {
			String name = fields.getString(i);
			if (request.get(name).trim().equals("")) {
				missing.append(missing.length() > 0 ? ", " : "").append(name);
			}
			posted.put(name, request.get(name));
		}
		if (missing.length() > 0) {
			return StandInServer.answer(false, "Please fill in: " + missing, null);
		}
		if (!action.optString("store").equals("")) {
			JSONObject data = server.data();
			if (!data.has(action.getString("store"))) {
				data.put(action.getString("store"), new JSONArray());
			}
			JSONArray list = data.getJSONArray(action.getString("store"));
			JSONObject entry = new JSONObject(posted.toString());
			entry.put("id", list.length() + 1).put("ActionID", request.getInt("ActionID"));
			if (user != null) {
				entry.put("username", user.getString("username"));
			}
			list.put(entry);
		}
		Forms.keep(server, action, request, user);
		String message = action.optString("message");
		for (Iterator<String> names = posted.keys(); names.hasNext();) {
			String name = names.next();
			message = message.replace("{" + name + "}", posted.getString(name));
		}
		message = message.replace("{username}", user == null ? "" : user.getString("username"));
		JSONObject status = StandInServer.status(true, message, null).put("title", action.optString("title"));
		return new JSONObject().put("status", status).put("items", action.optJSONArray("items") == null ? new JSONArray() : action.getJSONArray("items"));
	}
}

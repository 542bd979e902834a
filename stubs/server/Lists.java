/*
 * Part of the stand-in server (see StandInServer): /list/List answers one page of a list of the
 * data's "lists" section (keyed by ListID, the link a row gives, else by ActionID) as the app's
 * GalleryData: the status, "pager" {pageCount}, the list's header "actions", and the page's rows,
 * content pages ("pages") or gallery items ("items"), each with its actions. A list's data:
 *   "pageSize"  rows per page (Page counts from 1);
 *   "pages" / "items"  its rows; an item's "list" names the list its link opens;
 *   "login"     true: it needs a logged-in user (LoginStr), else it fails with "failure"'s
 *               message and actions.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Lists {
	private Lists() {
	}

	static void register(final StandInServer server) {
		server.register("/list/List", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return page(server, request);
			}
		});
	}

	static JSONObject page(StandInServer server, StandInServer.Request request) throws Exception {
		String key = request.get("ListID").equals("") ? request.get("ActionID") : request.get("ListID");
		JSONObject list = server.data().getJSONObject("lists").optJSONObject(key);
		if (list == null) {
			return StandInServer.answer(false, "No such list: " + key, null);
		}
		if (list.optBoolean("login") && Passport.byLogin(server, request.get("LoginStr")) == null) {
			JSONObject failure = list.getJSONObject("failure");
			JSONObject status = StandInServer.status(false, failure.getString("message"), failure.optJSONArray("actions"));
			return new JSONObject().put("status", status.put("title", list.optString("title")));
		}
		String kind = list.has("pages") ? "pages" : "items";
		JSONArray rows = list.getJSONArray(kind);
		int size = Math.max(1, list.optInt("pageSize", 10));
		int pageCount = Math.max(1, (rows.length() + size - 1) / size);
		int page = Math.max(1, request.getInt("Page"));
		JSONArray shown = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.length(), page * size); i++) {
			JSONObject row = new JSONObject(rows.getJSONObject(i).toString());
			if (row.has("list")) {
				row.put("link", "http://127.0.0.1:" + StandInServer.PORT + "/list/List.aspx?ListID=" + row.remove("list"));
			}
			shown.put(row);
		}
		JSONObject answer = new JSONObject().put("pager", new JSONObject().put("pageCount", pageCount)).put(kind, shown);
		answer.put("actions", list.optJSONArray("actions") == null ? new JSONArray() : list.getJSONArray("actions"));
		return StandInServer.answer(true, "", answer);
	}
}

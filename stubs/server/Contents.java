/*
 * Part of the stand-in server (see StandInServer): the content pages of the data's "contents"
 * section and the share forms.
 *   /content/Content         a content page (ContentInfo): the page a link names (Url), else the
 *                            page of the action (ActionID, "byAction"). A page is its heading,
 *                            subheading, footer, its rich-text "items" and the "actionItems" its
 *                            action links name; Mode 1 asks for it as written ("original", raw
 *                            HTML). A page with "login" needs a logged-in user, else it fails with
 *                            "failure"'s message and actions. Each read counts in "views".
 *   /content/share2aiidnew   the share form of a channel (sharetype, one of "channels") for an
 *                            item (ActionItem, as the app serializes it): an ApiFormList with the
 *                            text to send and the send action. A page with "shareable": false is
 *                            refused. Each share asked for is kept in "shares".
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Contents {
	private Contents() {
	}

	static void register(final StandInServer server) {
		server.register("/content/Content", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return content(server, request);
			}
		});
		server.register("/content/share2aiidnew", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return share(server, request);
			}
		});
	}

	static JSONObject content(StandInServer server, StandInServer.Request request) throws Exception {
		JSONObject contents = server.data().getJSONObject("contents");
		String key = request.get("Url");
		if (key.equals("")) {
			key = contents.getJSONObject("byAction").optString(request.get("ActionID"));
		}
		JSONObject page = contents.getJSONObject("pages").optJSONObject(key);
		if (page == null) {
			return StandInServer.answer(false, "No such content: " + key, null);
		}
		if (page.optBoolean("login") && Passport.byLogin(server, request.get("LoginStr")) == null) {
			JSONObject failure = page.getJSONObject("failure");
			JSONObject status = StandInServer.status(false, failure.getString("message"), failure.optJSONArray("actions"));
			status.put("title", page.optString("heading"));
			return new JSONObject().put("status", status);
		}
		page.put("views", page.optInt("views") + 1);
		JSONObject info = new JSONObject();
		info.put("url", page.optString("url"));
		info.put("heading", page.optString("heading"));
		info.put("subheading", page.optString("subheading"));
		info.put("footer", page.optString("footer"));
		info.put("isNew", page.optInt("views") == 1);
		if (request.getInt("Mode") == 1 && page.has("original")) {
			info.put("rawHtml", page.getString("original"));
		} else {
			info.put("items", page.optJSONArray("items") == null ? new JSONArray() : page.getJSONArray("items"));
		}
		info.put("actionItems", page.optJSONArray("actionItems") == null ? new JSONArray() : page.getJSONArray("actionItems"));
		return StandInServer.answer(true, "", info);
	}

	static JSONObject share(StandInServer server, StandInServer.Request request) throws Exception {
		JSONObject contents = server.data().getJSONObject("contents");
		String channel = contents.getJSONObject("channels").optString(request.get("sharetype"));
		JSONObject item = new JSONObject(request.get("ActionItem"));
		JSONObject page = contents.getJSONObject("pages").optJSONObject(contents.getJSONObject("byAction").optString(String.valueOf(item.optInt("actionId"))));
		JSONObject answer = new JSONObject();
		if (channel.equals("")) {
			return answer.put("apiResult", StandInServer.status(false, "No such channel: " + request.get("sharetype"), null));
		}
		if (page != null && !page.optBoolean("shareable", true)) {
			return answer.put("apiResult", StandInServer.status(false, "This content cannot be shared.", null));
		}
		contents.getJSONArray("shares").put(new JSONObject().put("actionId", item.optInt("actionId")).put("title", request.get("title"))
				.put("sharetype", request.getInt("sharetype")).put("imgurl", request.get("imgurl")).put("description", request.get("description")));
		answer.put("apiResult", StandInServer.status(true, "", null));
		answer.put("title", "Share to " + channel);
		answer.put("items", new JSONArray().put(new JSONObject(contents.getJSONObject("send").toString())));
		answer.put("params", new JSONArray().put(new JSONObject().put("name", "ShareText").put("value", request.get("title")))
				.put(new JSONObject().put("name", "ShareType").put("value", request.get("sharetype"))));
		return answer;
	}
}

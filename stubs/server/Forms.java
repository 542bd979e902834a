/*
 * Part of the stand-in server (see StandInServer): server forms (ApiFormList) and what is posted
 * with them.
 *   /action/Form    answers the form of the data's "forms" section keyed by ActionID: its title,
 *                   the send action (items), the fields posted as they are (params), the check
 *                   boxes and the pictures shown with it.
 *   /action/Result  (Actions.java) runs the send action; keep() adds the post to the action's list.
 *   /action/Upload  answers the bytes of an upload by its id.
 */
package server;

import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

final class Forms {
	private static final String LINK = "http://127.0.0.1:" + StandInServer.PORT + "/action/Upload.ashx?id=";

	private Forms() {
	}

	static void register(final StandInServer server) {
		server.register("/action/Form", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				JSONObject form = server.data().getJSONObject("forms").optJSONObject(request.get("ActionID"));
				if (form == null) {
					return StandInServer.answer(false, "No such form: " + request.get("ActionID"), null);
				}
				return StandInServer.answer(true, "", form);
			}
		});
		server.register("/action/Upload", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				JSONArray uploads = server.data().getJSONArray("uploads");
				return Base64.getDecoder().decode(uploads.getJSONObject(request.getInt("id") - 1).getString("data"));
			}
		});
	}

	/**
	 * A post of an action with a "list" joins that list (of the data's "lists") as its first row,
	 * in the rows' shape: the text ("Anonymous" when the "anonymous" box was ticked, else with the
	 * user's name), the posted photo as its picture and the posted file as an action that opens it.
	 * The photo and the file (Base64) become uploads, answered by /action/Upload.
	 */
	static void keep(StandInServer server, JSONObject action, StandInServer.Request request, JSONObject user) throws Exception {
		if (action.optString("list").equals("")) {
			return;
		}
		String author = request.get("anonymous").equals("1") ? "Anonymous" : user == null ? "" : user.getString("username");
		JSONObject row = new JSONObject().put("text", author.equals("") ? request.get("text") : author + ": " + request.get("text"));
		JSONArray actions = new JSONArray();
		if (!request.get("image").equals("")) {
			row.put("imageUrl", LINK + upload(server, "image.jpg", request.get("image")));
		}
		if (!request.get("file").equals("")) {
			actions.put(new JSONObject().put("type", 101).put("title", request.get("filename"))
					.put("target", LINK + upload(server, request.get("filename"), request.get("file"))));
		}
		row.put("actions", actions);
		JSONArray rows = server.data().getJSONObject("lists").getJSONObject(action.getString("list")).getJSONArray("items");
		JSONArray joined = new JSONArray().put(row);
		for (int i = 0; i < rows.length(); i++) {
			joined.put(rows.get(i));
		}
		server.data().getJSONObject("lists").getJSONObject(action.getString("list")).put("items", joined);
	}

	private static int upload(StandInServer server, String name, String data) throws Exception {
		if (!server.data().has("uploads")) {
			server.data().put("uploads", new JSONArray());
		}
		JSONArray uploads = server.data().getJSONArray("uploads");
		uploads.put(new JSONObject().put("id", uploads.length() + 1).put("name", name).put("data", data));
		return uploads.length();
	}
}

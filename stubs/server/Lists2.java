/*
 * Part of the stand-in server (see StandInServer):
 * - /list/Shake answers a shake (CShakeView) of the list keyed by its ActionID in the data's
 *   "shakes" section. Each shake gets the next of the list's "answers" in turn (the list's "next"
 *   moves on), as an ActionResult: the answer's message and its one item. A list without answers
 *   fails with its "empty" message.
 * - /list/List with a SourceID (a grid or gallery cell's id, which reloads the view with it) is
 *   the list "<list>/<SourceID>" of the "lists" section when there is one; everything else is
 *   Lists' answer (registered after Lists, this endpoint hands the rest on to it).
 */
package server;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class Lists2 {
	private Lists2() {
	}

	static void register(final StandInServer server) {
		server.register("/list/Shake", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return shake(server, request);
			}
		});
		server.register("/list/List", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				String key = request.get("ListID").equals("") ? request.get("ActionID") : request.get("ListID");
				String source = key + "/" + request.get("SourceID");
				if (!request.get("SourceID").equals("") && server.data().getJSONObject("lists").has(source)) {
					Map<String, String> params = new HashMap<String, String>(request.params);
					params.put("ListID", source);
					return Lists.page(server, new StandInServer.Request(request.path, params));
				}
				return Lists.page(server, request);
			}
		});
	}

	static JSONObject shake(StandInServer server, StandInServer.Request request) throws Exception {
		JSONObject shakes = server.data().optJSONObject("shakes");
		JSONObject list = shakes == null ? null : shakes.optJSONObject(request.get("ActionID"));
		if (list == null) {
			return StandInServer.answer(false, "No such shake: " + request.get("ActionID"), null);
		}
		JSONArray answers = list.optJSONArray("answers");
		if (answers == null || answers.length() == 0) {
			return StandInServer.answer(false, list.optString("empty"), new JSONObject().put("items", new JSONArray()));
		}
		int next = list.optInt("next") % answers.length();
		list.put("next", next + 1);
		JSONObject picked = answers.getJSONObject(next);
		return StandInServer.answer(true, picked.optString("message"),
				new JSONObject().put("items", new JSONArray().put(picked.getJSONObject("item"))));
	}
}

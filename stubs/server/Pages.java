/*
 * Part of the stand-in server (see StandInServer): the designed (module) pages, HTML or native
 * modules with their entries, the list under a page, and the search of the pages' entries.
 */
package server;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

final class Pages {
	private Pages() {
	}

	static void register(final StandInServer server) {
		// a page by PageID; an unknown page is a failure whose actions lead back home
		server.register("/module/Page", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				JSONObject pages = server.data().getJSONObject("pages");
				JSONObject page = pages.optJSONObject(request.get("PageID"));
				if (page == null) {
					JSONObject answer = new JSONObject();
					JSONArray actions = new JSONArray().put(new JSONObject().put("type", 10).put("title", "Home").put("zid", 11).put("actionId", 101)
							.put("displayType", 4));
					return answer.put("status", StandInServer.status(false, "No such page", actions).put("title", "Page"));
				}
				JSONObject fields = new JSONObject(page.toString());
				fields.remove("list");
				return StandInServer.answer(true, "", fields);
			}
		});
		// the list under a page: its entries as one list module
		server.register("/module/PageList", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				JSONObject page = server.data().getJSONObject("pages").getJSONObject(request.get("PageID"));
				JSONObject list = new JSONObject().put("type", 6).put("entries", page.optJSONArray("list"));
				return StandInServer.answer(true, "", new JSONObject().put("modules", new JSONArray().put(list)));
			}
		});
		// the entries of all pages whose title holds the query q
		server.register("/web/Search", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				String query = request.get("q");
				StringBuilder html = new StringBuilder("<html><body><h1>" + query + "</h1><ul>");
				JSONObject pages = server.data().getJSONObject("pages");
				for (java.util.Iterator<String> ids = pages.keys(); ids.hasNext();) {
					JSONArray modules = pages.getJSONObject(ids.next()).optJSONArray("modules");
					for (int m = 0; modules != null && m < modules.length(); m++) {
						JSONArray entries = modules.getJSONObject(m).optJSONArray("entries");
						for (int e = 0; entries != null && e < entries.length(); e++) {
							String title = entries.getJSONObject(e).optString("title");
							if (!query.equals("") && title.toLowerCase().contains(query.toLowerCase())) {
								html.append("<li>").append(title).append("</li>");
							}
						}
					}
				}
				return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
			}
		});
	}
}

/*
 * Part of the stand-in server (see StandInServer): the web pages the app's web screens open
 * (InnerWebView, HtmlModeActivity). Pages come from data "web.pages" (title, text, links); their
 * links go through the server's Jump.aspx?, which lands on the page its Url names (or names an
 * action group, ActionGroupID, which the app opens itself). Each page counts its visits.
 */
package server;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

final class Web {
	private Web() {
	}

	static void register(final StandInServer server) {
		// a page by name (page=, else "index")
		server.register("/web/Index", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return page(server, request.get("page"));
			}
		});
		// a jump: the page its Url names; an action group's jump lands on the index
		server.register("/web/Jump", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				String url = request.get("Url");
				int query = url.indexOf('?');
				String name = query < 0 ? "" : StandInServer.parse(url.substring(query + 1)).getOrDefault("page", "");
				return page(server, name);
			}
		});
	}

	/** The page as HTML; a name the data does not have answers a "no such page" page. */
	static byte[] page(StandInServer server, String name) throws Exception {
		if (name.equals("")) {
			name = "index";
		}
		JSONObject web = server.data().getJSONObject("web");
		JSONObject page = web.getJSONObject("pages").optJSONObject(name);
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\">");
		if (page == null) {
			html.append("<title>No such page</title></head><body><p>No such page: ").append(escape(name)).append("</p></body></html>");
			return html.toString().getBytes(StandardCharsets.UTF_8);
		}
		int visits = web.getJSONObject("visits").optInt(name) + 1;
		web.getJSONObject("visits").put(name, visits);
		html.append("<title>").append(escape(page.getString("title"))).append("</title></head><body>");
		html.append("<h1>").append(escape(page.getString("title"))).append("</h1>");
		html.append("<p>").append(escape(page.optString("text"))).append("</p><ul>");
		JSONArray links = page.optJSONArray("links");
		for (int i = 0; links != null && i < links.length(); i++) {
			JSONObject link = links.getJSONObject(i);
			html.append("<li><a href=\"").append(escape(link.getString("href"))).append("\">").append(escape(link.getString("title"))).append("</a></li>");
		}
		html.append("</ul><p>Visits: ").append(visits).append("</p></body></html>");
		return html.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}

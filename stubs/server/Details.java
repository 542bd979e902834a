/*
 * Part of the stand-in server (see StandInServer): the product (commodity) pages of the data's
 * "products" and the person profiles of its "persons".
 *   /commodity/Commodity   a product page (CommodityDetail) by ActionID: its pictures, name, brand,
 *                          summary, original price, sales and stock (counted from the product's
 *                          numbers; no stock turns the button into a chosen "Sold out"), notice,
 *                          the button, the shop, the promotion, the agent (a person of "persons",
 *                          whose block opens that person's page) and the related products (rows
 *                          that open their pages). Each read counts in "views".
 *   /person/Person         a person's profile page (PersonData) by ActionID: the name and age line,
 *                          photo count, birthday, hometown picture, e-mail, place, phone, QQ, the
 *                          button's action and the blog titles. Each read counts in "views".
 * An unknown product or person is a failure whose actions lead back home.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Details {
	/** The displayType of an item that opens a person page / a product page (BaseActivity). */
	static final int PERSON_PAGE = 20;
	static final int PRODUCT_PAGE = 21;

	private Details() {
	}

	static void register(final StandInServer server) {
		server.register("/commodity/Commodity", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return product(server, request.get("ActionID"));
			}
		});
		server.register("/person/Person", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return person(server, request.get("ActionID"));
			}
		});
	}

	/** The failure of an unknown page: its actions lead back home. */
	private static JSONObject unknown(String message, String title) throws Exception {
		JSONArray actions = new JSONArray().put(new JSONObject().put("type", 10).put("title", "Home").put("zid", 11).put("actionId", 101)
				.put("displayType", 4));
		return new JSONObject().put("status", StandInServer.status(false, message, actions).put("title", title));
	}

	/** The action that opens a page of the given kind (displayType) for id. */
	private static JSONObject opener(int displayType, String id, String title) throws Exception {
		return new JSONObject().put("type", 10).put("zid", 80).put("actionId", Integer.parseInt(id)).put("displayType", displayType).put("title", title);
	}

	static JSONObject product(StandInServer server, String id) throws Exception {
		JSONObject products = server.data().getJSONObject("products");
		JSONObject product = products.optJSONObject(id);
		if (product == null) {
			return unknown("No such product: " + id, "Product");
		}
		product.put("views", product.optInt("views") + 1);
		JSONArray pictures = product.getJSONArray("pictures");
		int stock = product.getInt("stock");

		JSONObject shown = new JSONObject();
		shown.put("title", product.getString("name"));
		shown.put("imageUrls", pictures);
		shown.put("name", product.getString("name"));
		shown.put("brand", product.optString("brand"));
		shown.put("summary", product.optString("summary"));
		shown.put("price", product.optString("originalPrice"));
		shown.put("sales", product.getInt("sales") + " sold");
		shown.put("stock", stock > 0 ? stock + " in stock" : "");
		shown.put("notice", product.optString("notice"));
		JSONObject button = product.getJSONObject("button");
		shown.put("button", new JSONObject().put("visible", true).put("selected", stock == 0).put("label", stock > 0 ? button.getString("label") : "Sold out")
				.put("style", button.optInt("style")).put("action", button.getJSONObject("action")));

		JSONObject answer = new JSONObject();
		answer.put("product", shown);
		answer.put("shop", product.getJSONObject("shop"));
		answer.put("promo", product.getJSONObject("promo"));
		JSONObject agent = new JSONObject().put("footer", "Views: " + product.getInt("views"));
		JSONObject person = server.data().getJSONObject("persons").optJSONObject(product.optString("agent"));
		if (person != null) {
			agent.put("name", person.getString("name")).put("avatarUrl", person.optString("avatar")).put("pictureUrl", person.optString("badge"))
					.put("action", opener(PERSON_PAGE, product.getString("agent"), person.getString("name")));
		}
		answer.put("agent", agent);
		JSONArray items = new JSONArray();
		JSONArray related = product.optJSONArray("related");
		for (int i = 0; related != null && i < related.length(); i++) {
			JSONObject other = products.optJSONObject(related.getString(i));
			if (other != null) {
				items.put(new JSONObject().put("itemId", related.getString(i)).put("title", other.getString("name"))
						.put("iconUrl", other.getJSONArray("pictures").optString(0)).put("action", opener(PRODUCT_PAGE, related.getString(i), other.getString("name"))));
			}
		}
		answer.put("items", items);
		return answer.put("status", StandInServer.status(true, "", null));
	}

	static JSONObject person(StandInServer server, String id) throws Exception {
		JSONObject person = server.data().getJSONObject("persons").optJSONObject(id);
		if (person == null) {
			return unknown("No such person: " + id, "Profile");
		}
		person.put("views", person.optInt("views") + 1);
		JSONObject answer = new JSONObject();
		answer.put("avatarUrl", person.optString("avatar"));
		answer.put("age", person.getString("name") + ", " + person.getInt("age"));
		answer.put("photo", person.getJSONArray("photos").length() + " photos");
		answer.put("birthday", person.optString("birthday"));
		answer.put("hometown", person.optString("hometown"));
		answer.put("email", person.optString("email"));
		answer.put("place", person.optString("place"));
		answer.put("phone", person.optString("phone"));
		answer.put("qq", person.optString("qq"));
		if (person.has("action")) {
			answer.put("action", person.getJSONObject("action"));
		}
		JSONArray blogs = new JSONArray();
		JSONArray posts = person.optJSONArray("blogs");
		for (int i = 0; posts != null && i < posts.length(); i++) {
			blogs.put(new JSONObject().put("title", posts.getJSONObject(i).getString("title")));
		}
		answer.put("blogs", blogs);
		return answer.put("status", StandInServer.status(true, "", null));
	}
}

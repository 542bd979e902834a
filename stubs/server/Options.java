/*
 * Part of the stand-in server (see StandInServer): the app's update check and the pay side.
 * Update: the newest version the server holds for the asking app (SoftID), or "no update".
 * Pay: an action's product is bought through an order; PayGet answers the asker's order for the
 * action (made on the first ask), as the chosen channel takes it. Orders stay unpaid: only a
 * test's own call (setPaid) marks one paid. PayResult is the wallet provider's answer for an
 * order; Installer is the wallet app's installer the provider hands out.
 */
package server;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Options {
	private Options() {
	}

	static void register(final StandInServer server) {
		// the newest version for the app, with its update time and download address
		server.register("/utility/Update", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				JSONObject version = server.data().getJSONObject("update").optJSONObject(request.get("SoftID"));
				if (version == null) {
					return StandInServer.answer(false, "There is no update for this app.", null);
				}
				return StandInServer.answer(true, "", version);
			}
		});
		// the asker's order for the action's product: orderInfo as the pay channel takes it
		server.register("/pay/PayGet", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				JSONObject pay = server.data().getJSONObject("pay");
				String actionId = request.get("ActionID");
				JSONObject product = pay.getJSONObject("products").optJSONObject(actionId);
				if (product == null) {
					return StandInServer.answer(false, "Nothing to pay for this action.", null);
				}
				JSONObject order = find(pay, "actionId", actionId, request.get("LoginStr"));
				if (order == null) {
					int number = pay.getInt("nextOrder");
					pay.put("nextOrder", number + 1);
					order = new JSONObject().put("orderNo", String.valueOf(number)).put("actionId", actionId)
							.put("loginStr", request.get("LoginStr")).put("verifyKey", "key" + number).put("paid", false);
					pay.getJSONArray("orders").put(order);
				}
				String orderInfo = order.getString("orderNo");
				if (request.getInt("PayType") == 1) {
					orderInfo = "out_trade_no=\"" + order.getString("orderNo") + "\"&subject=\"" + product.getString("subject")
							+ "\"&total_fee=\"" + product.getString("price") + "\"";
				}
				return StandInServer.answer(true, "", new JSONObject().put("orderInfo", orderInfo).put("verifyKey", order.getString("verifyKey")));
			}
		});
		// the wallet's result for an order: {9000} with the signed order when paid, else {6001}
		server.register("/pay/PayResult", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				String orderInfo = request.get("orderInfo");
				String orderNo = orderInfo.replaceFirst("^out_trade_no=\"([^\"]*)\".*$", "$1");
				JSONObject order = find(server.data().getJSONObject("pay"), "orderNo", orderNo, null);
				String result;
				if (order != null && order.getBoolean("paid")) {
					// The sign field holds the order's verifyKey, whereas a real wallet answer
					// marked sign_type "RSA" carries an RSA signature over the order info.
					result = "resultStatus={9000};memo={};result={" + orderInfo + "&sign_type=\"RSA\"&sign=\"" + order.getString("verifyKey") + "\"}";
				} else {
					result = "resultStatus={6001};memo={unpaid};result={}";
				}
				return new JSONObject().put("result", result);
			}
		});
		// the wallet app's installer
		server.register("/pay/Installer", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return server.data().getJSONObject("pay").getString("installer").getBytes(StandardCharsets.UTF_8);
			}
		});
	}

	/** A test's own call: the order has been paid. */
	public static void setPaid(StandInServer server, String orderNo) throws Exception {
		synchronized (server) {
			find(server.data().getJSONObject("pay"), "orderNo", orderNo, null).put("paid", true);
		}
	}

	private static JSONObject find(JSONObject pay, String key, String value, String loginStr) throws Exception {
		JSONArray orders = pay.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getString(key).equals(value) && (loginStr == null || order.getString("loginStr").equals(loginStr))) {
				return order;
			}
		}
		return null;
	}
}

package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders: the user's orders by kind and page, one order's detail, shipment tracking, reviews (which
 * confirm receipt), disputes and review pictures. Each order's state decides the actions it offers:
 * open (unpaid) -> pay or close; paid -> dispute; shipped -> track or confirm receipt; received ->
 * track or review; reviewed -> dispute; closed and disputed -> none.
 */
final class OrdersArea implements StubServer.Area {

	/** The states in FilterType order (0 = all). */
	private static final String[] STATES = { "", "open", "paid", "shipped", "received", "reviewed", "closed", "disputed" };
	private static final String[] NAMES = { "", "Unpaid", "Paid", "Shipped", "Received", "Reviewed", "Closed", "Disputed" };

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		switch (name) {
		case "WsOrderList":
		case "WsOrderDetail":
		case "WsOrderLogistic":
		case "WsOrderFinish":
		case "WsOrderArgue":
		case "PicUpload":
			break;
		default:
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Please log in first");
		}
		JSONObject state = server.state();
		if (name.equals("PicUpload")) {
			return upload(state, q, user);
		}
		if (name.equals("WsOrderList")) {
			return list(state, q, user);
		}
		JSONObject order = StubServer.find(state.getJSONArray("orders"), "orderId", q.getOrDefault("OID", ""));
		if (order == null || !order.getString("userId").equals(user.getString("userId"))) {
			return StubServer.status(false, "No such order: " + q.get("OID"));
		}
		String id = order.getString("orderId");
		String now = order.getString("state");
		switch (name) {
		case "WsOrderDetail":
			return detail(order);
		case "WsOrderLogistic":
			return logistic(order);
		case "WsOrderFinish":
			if (!now.equals("shipped") && !now.equals("received")) {
				return StubServer.status(false, "Order " + id + " is " + now + " and can't be reviewed");
			}
			if (q.getOrDefault("msg", "").isEmpty() && q.getOrDefault("PicIds", "").isEmpty()) {
				return StubServer.status(false, "The review is empty");
			}
			order.put("state", "reviewed").put("review", new JSONObject().put("msg", q.get("msg")).put("pics", q.getOrDefault("PicIds", "")));
			return StubServer.status(true, "Order " + id + " received and reviewed");
		default:
			if (!now.matches("paid|shipped|received|reviewed")) {
				return StubServer.status(false, "Order " + id + " is " + now + " and can't be disputed");
			}
			if (q.getOrDefault("msg", "").trim().isEmpty()) {
				return StubServer.status(false, "Please say what went wrong");
			}
			order.put("state", "disputed").put("dispute", q.get("msg"));
			return StubServer.status(true, "Dispute on order " + id + " sent");
		}
	}

	/** A page of the user's orders of one kind (FilterType), newest (highest id) first. */
	private static JSONObject list(JSONObject state, Map<String, String> q, JSONObject user) throws JSONException {
		String kind = STATES[Math.max(0, Math.min(STATES.length - 1, Integer.parseInt(q.getOrDefault("FilterType", "0"))))];
		java.util.List<JSONObject> found = new java.util.ArrayList<>();
		JSONArray orders = state.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getString("userId").equals(user.getString("userId")) && (kind.isEmpty() || kind.equals(order.getString("state")))) {
				found.add(order);
			}
		}
		found.sort((a, b) -> b.optString("orderId").compareTo(a.optString("orderId")));
		JSONArray mine = new JSONArray();
		for (JSONObject order : found) {
			mine.put(group(order));
		}
		int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		int page = Integer.parseInt(q.getOrDefault("Page", "1"));
		JSONArray slice = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(mine.length(), page * size); i++) {
			slice.put(mine.get(i));
		}
		return StubServer.status(true, "").put("items", slice).put("pageCount", (mine.length() + size - 1) / size);
	}

	private static JSONObject group(JSONObject order) throws JSONException {
		JSONArray lines = lines(order);
		JSONArray rows = new JSONArray();
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			rows.put(new JSONObject().put("orderId", order.getString("orderId")).put("itemId", line.optString("itemId"))
					.put("imageUrl", "img/item" + line.optString("itemId") + ".png").put("subtitle", line.optString("name") + " x" + line.optInt("count", 1)));
		}
		int kind = java.util.Arrays.asList(STATES).indexOf(order.getString("state"));
		return new JSONObject().put("title", order.optString("shop", "Shop") + " - order " + order.getString("orderId"))
				.put("price", money(total(order))).put("status", new JSONObject().put("code", order.getString("state")).put("name", NAMES[Math.max(0, kind)]))
				.put("count", rows.length()).put("userId", order.optString("shopUserId")).put("orders", rows).put("actions", actions(order));
	}

	/** An order without lines (the core's seed) counts as one line. */
	private static JSONArray lines(JSONObject order) throws JSONException {
		JSONArray lines = order.optJSONArray("lines");
		return lines != null ? lines : new JSONArray().put(new JSONObject().put("itemId", "0").put("name", "Order " + order.getString("orderId")).put("price", 0).put("count", 1));
	}

	private static double total(JSONObject order) throws JSONException {
		double total = order.optDouble("freight", 0);
		JSONArray lines = lines(order);
		for (int i = 0; i < lines.length(); i++) {
			total += lines.getJSONObject(i).optDouble("price", 0) * lines.getJSONObject(i).optInt("count", 1);
		}
		return total;
	}

	private static String money(double amount) {
		return String.format(Locale.US, "%.2f", amount);
	}

	private static JSONArray actions(JSONObject order) throws JSONException {
		String id = order.getString("orderId");
		String param = "OID=" + id;
		JSONObject track = new JSONObject().put("label", "Track").put("type", 234).put("actionParam", param);
		JSONObject dispute = new JSONObject().put("label", "Dispute").put("type", 236).put("actionParam", param);
		switch (order.getString("state")) {
		case "open":
			// The pay list appends actionParam raw to its query; uiControl 60235 reloads the orders after it.
			return new JSONArray().put(new JSONObject().put("label", "Pay").put("type", 1000).put("actionParam", "&" + param).put("uiControl", 60235))
					.put(new JSONObject().put("label", "Close order").put("type", 270).put("sourceId", id).put("actionParam", param));
		case "paid":
		case "reviewed":
			return new JSONArray().put(dispute);
		case "shipped":
			return new JSONArray().put(track).put(new JSONObject().put("label", "Confirm receipt").put("type", 235).put("actionParam", param));
		case "received":
			return new JSONArray().put(track).put(new JSONObject().put("label", "Review").put("type", 235).put("actionParam", param));
		default:
			return new JSONArray();
		}
	}

	private static JSONObject detail(JSONObject order) throws JSONException {
		JSONArray items = new JSONArray();
		JSONArray lines = lines(order);
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			items.put(new JSONObject().put("orderId", order.getString("orderId")).put("itemId", line.optString("itemId"))
					.put("sku", line.optString("sku", line.optString("itemId"))).put("imageUrl", "img/item" + line.optString("itemId") + ".png")
					.put("discountName", line.optString("discount")).put("skuName", line.optString("name")).put("skuIntroduce", line.optString("intro"))
					.put("price", line.optDouble("price", 0)).put("buyCount", line.optInt("count", 1)).put("actions", new JSONArray()));
		}
		items.put(new JSONObject());
		String state = order.getString("state");
		return StubServer.status(true, "").put("items", items).put("actions", actions(order))
				.put("summary", new JSONObject().put("statusName", NAMES[Math.max(0, java.util.Arrays.asList(STATES).indexOf(state))])
						.put("money", "Total: " + money(total(order))).put("freight", "Freight: " + money(order.optDouble("freight", 0))))
				.put("invoiceInfo", new JSONObject().put("invoice", "Invoice: " + order.optString("invoice", "none")).put("tip", order.optString("tip")));
	}

	/** The order's shipment events, newest first, timed back from now by their "hoursAgo". */
	private static JSONObject logistic(JSONObject order) throws JSONException {
		JSONArray events = order.optJSONArray("logistics");
		if (events == null || events.length() == 0) {
			return StubServer.status(false, "Order " + order.getString("orderId") + " has not been shipped");
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		JSONArray items = new JSONArray();
		for (int i = 0; i < events.length(); i++) {
			JSONObject event = events.getJSONObject(i);
			items.put(new JSONObject().put("time", format.format(new Date(System.currentTimeMillis() - (long) (event.getDouble("hoursAgo") * 3600000))))
					.put("content", event.getString("content")));
		}
		return StubServer.status(true, "").put("items", items);
	}

	/** Keeps an uploaded picture's size and gives it an id. */
	private static JSONObject upload(JSONObject state, Map<String, String> q, JSONObject user) throws JSONException {
		for (String key : q.keySet()) {
			if (key.startsWith("file.")) {
				if (!state.has("pictures")) {
					state.put("pictures", new JSONArray());
				}
				JSONArray pictures = state.getJSONArray("pictures");
				String id = String.valueOf(pictures.length() + 1);
				pictures.put(new JSONObject().put("id", id).put("userId", user.getString("userId")).put("bytes", Integer.parseInt(q.get(key))));
				return StubServer.status(true, "").put("pics", new JSONArray().put(new JSONObject().put("id", id)));
			}
		}
		return StubServer.status(false, "No picture sent");
	}
}

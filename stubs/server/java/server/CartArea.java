/*
 * Answers the cart and order calls from the shared state: the first switch gives null for other
 * names, and callers without a user are refused. lines() gives cart lines their cart ids on first
 * read, and groups() totals the lines per shop. freight() prices a shop's delivery to the
 * receiver's regionId, and a submit goes on only when its code is 1. Submitting turns each shop
 * group, or a single buy-now SKU, into an open order through order(), which takes the counts from
 * the SKU stock and advances nextOrderId; a cart submit then removes the ordered lines. Parameters
 * are matched whatever their letter case, and a missing one reads as an empty string.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cart area: the cart list grouped by shop, deleting a line, the checkout of cart lines (freight
 * per shop by the receiver's region and the count), buy now (stock per SKU, fees), and submitting:
 * orders (state open, that is unpaid) are created and the ordered lines leave the cart.
 */
final class CartArea implements StubServer.Area {

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		switch (name) {
		case "WsShopCartList":
		case "WsShopCartDel":
		case "WsOrderCartConfirm":
		case "WsOrderCartYunfeiCalculator":
		case "WsOrderCartSubmit":
		case "WsOrderConfirm":
		case "WsOrderStock":
		case "WsOrderSubmit":
			break;
		default:
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Please log in first");
		}
		JSONObject state = server.state();
		JSONArray cart = server.cart(user);
		switch (name) {
		case "WsShopCartList": {
			JSONArray shops = new JSONArray();
			for (JSONObject line : lines(state, cart, null)) {
				JSONObject item = item(state, line);
				JSONObject shop = null;
				for (int i = 0; i < shops.length(); i++) {
					if (shops.getJSONObject(i).getLong("shopId") == item.getLong("shopId")) {
						shop = shops.getJSONObject(i);
					}
				}
				if (shop == null) {
					shop = new JSONObject().put("shopId", item.getLong("shopId")).put("name", shop(state, item).getString("name")).put("lines", new JSONArray());
					shops.put(shop);
				}
				JSONObject sku = sku(item, line);
				shop.getJSONArray("lines").put(new JSONObject().put("cartId", line.getLong("cartId")).put("itemId", item.getLong("id"))
						.put("title", item.getString("title")).put("spec", sku.getString("name")).put("price", money(sku.getDouble("price")))
						.put("count", line.getInt("count")).put("picture", item.getJSONArray("pictures").optString(0)));
			}
			return StubServer.status(true, "").put("shops", shops);
		}
		case "WsShopCartDel": {
			List<JSONObject> lines = lines(state, cart, param(q, "cartid"));
			if (lines.isEmpty()) {
				return StubServer.status(false, "No such cart line: " + param(q, "cartid"));
			}
			remove(cart, lines);
			return StubServer.status(true, "").put("cartCount", cart.length());
		}
		case "WsOrderCartConfirm": {
			List<JSONObject> lines = lines(state, cart, param(q, "cartId"));
			if (lines.isEmpty()) {
				return StubServer.status(false, "Nothing to check out");
			}
			JSONObject receiver = receiver(state, user, null);
			JSONObject answer = StubServer.status(true, "").put("cartId", param(q, "cartId")).put("symbol", "$")
					.put("hasReceiver", receiver != null).put("orderIdentity", "C" + System.nanoTime())
					.put("action", new JSONObject().put("label", "Back to the cart").put("type", 250).put("keepHistory", true));
			if (receiver != null) {
				answer.put("receiver", receiver);
			}
			double goods = 0;
			JSONArray sellers = new JSONArray();
			for (JSONObject group : groups(state, lines)) {
				goods += group.getDouble("price");
				JSONObject fee = freight(state, group.getLong("shopId"), group.getInt("count"), receiver);
				sellers.put(group.put("fee", new JSONObject().put("id", group.getLong("shopId")).put("code", fee.getInt("code"))
						.put("label", fee.getString("message")).put("value", fee.has("detail") ? fee.getJSONObject("detail").getString("value") : "")));
			}
			return answer.put("goodsTotal", goods).put("sellers", sellers);
		}
		case "WsOrderCartYunfeiCalculator": {
			JSONObject receiver = receiver(state, user, param(q, "receiverId"));
			if (receiver == null) {
				return StubServer.status(false, "No such receiver: " + param(q, "receiverId"));
			}
			JSONArray items = new JSONArray();
			for (JSONObject group : groups(state, lines(state, cart, param(q, "cartId")))) {
				items.put(new JSONObject().put("id", group.getLong("shopId")).put("info", freight(state, group.getLong("shopId"), group.getInt("count"), receiver)));
			}
			return StubServer.status(true, "").put("items", items);
		}
		case "WsOrderCartSubmit": {
			String cartIds = param(q, "CartID");
			List<JSONObject> lines = lines(state, cart, cartIds);
			JSONObject receiver = receiver(state, user, param(q, "ReceiverId"));
			if (lines.isEmpty()) {
				return StubServer.status(false, "Nothing to order");
			}
			if (receiver == null) {
				return StubServer.status(false, "Please choose a receiver");
			}
			List<JSONObject> groups = groups(state, lines);
			for (JSONObject group : groups) {
				if (freight(state, group.getLong("shopId"), group.getInt("count"), receiver).getInt("code") != 1) {
					return StubServer.status(false, group.getString("name") + " does not deliver there");
				}
			}
			StringBuilder tids = new StringBuilder();
			boolean needPay = false;
			for (int i = 0; i < groups.size(); i++) {
				JSONObject group = groups.get(i);
				JSONObject fee = freight(state, group.getLong("shopId"), group.getInt("count"), receiver);
				JSONObject order = order(state, user, group.getLong("shopId"), group.getJSONArray("items"), receiver,
						fee.getJSONObject("detail").getString("value"), param(q, "sellerComment_" + i));
				tids.append(tids.length() == 0 ? "" : ",").append(order.getString("orderId"));
				needPay |= shop(state, group.getLong("shopId")).optBoolean("payOnline");
			}
			remove(cart, lines);
			return StubServer.status(true, "").put("needPay", needPay).put("tids", tids.toString());
		}
		case "WsOrderConfirm":
		case "WsOrderStock":
		case "WsOrderSubmit": {
			JSONObject item = state.getJSONObject("items").optJSONObject(param(q, "ItemID"));
			JSONObject sku = item == null ? null : StubServer.find(item.getJSONArray("skus"), "id", param(q, "SkuID"));
			if (sku == null) {
				return StubServer.status(false, "No such item: " + param(q, "ItemID") + "/" + param(q, "SkuID"));
			}
			int count = Integer.parseInt(param(q, "BuyCount"));
			if (count < 1 || count > sku.getInt("stock")) {
				return StubServer.status(false, "Only " + sku.getInt("stock") + " left of " + item.getString("title") + " " + sku.getString("name"));
			}
			JSONObject receiver = receiver(state, user, name.equals("WsOrderConfirm") ? null : param(q, "ReceiverId"));
			JSONObject fee = freight(state, item.getLong("shopId"), count, receiver);
			String feeValue = fee.has("detail") ? fee.getJSONObject("detail").getString("value") : "0";
			JSONObject shop = shop(state, item);
			if (name.equals("WsOrderStock")) {
				return StubServer.status(true, "").put("fee", fee).put("freight", new JSONObject().put("count", 1).put("detail", new JSONObject().put("amount", feeValue)))
						.put("discount", new JSONObject().put("count", 0));
			}
			if (name.equals("WsOrderSubmit")) {
				if (receiver == null) {
					return StubServer.status(false, "Please choose a receiver");
				}
				if (fee.getInt("code") != 1) {
					return StubServer.status(false, shop.getString("name") + " does not deliver there");
				}
				JSONArray lines = new JSONArray().put(new JSONObject().put("itemId", item.getLong("id")).put("skuId", sku.getLong("id")).put("count", count));
				JSONObject order = order(state, user, item.getLong("shopId"), lines, receiver, feeValue, param(q, "BuyComment"));
				return StubServer.status(true, "").put("needPay", shop.optBoolean("payOnline")).put("tid", order.getString("orderId"));
			}
			JSONObject answer = StubServer.status(true, "").put("itemId", item.getLong("id")).put("skuId", sku.getLong("id")).put("title", item.getString("title"))
					.put("symbol", "$").put("deliver", "express").put("orderIdentity", "B" + System.nanoTime()).put("hasReceiver", receiver != null)
					.put("freight", Double.parseDouble(feeValue))
					.put("receiverAction", new JSONObject().put("label", "My addresses").put("type", 210))
					.put("sku", new JSONObject().put("name", sku.getString("name")).put("stock", sku.getInt("stock")).put("buyCount", count).put("price", money(sku.getDouble("price"))))
					.put("shops", new JSONArray().put(new JSONObject().put("uid", shop.getLong("uid")).put("payUid", shop.getLong("payUid")).put("name", shop.getString("name"))));
			if (receiver != null) {
				answer.put("receiver", receiver);
			}
			return answer;
		}
		default:
			return null;
		}
	}

	/** The cart's lines (each given a cart id when it has none), only those whose id is in ids when given. */
	private static List<JSONObject> lines(JSONObject state, JSONArray cart, String ids) throws JSONException {
		List<JSONObject> lines = new ArrayList<JSONObject>();
		for (int i = 0; i < cart.length(); i++) {
			JSONObject line = cart.getJSONObject(i);
			if (!line.has("cartId")) {
				line.put("cartId", state.getInt("nextCartId"));
				state.put("nextCartId", state.getInt("nextCartId") + 1);
			}
			if (item(state, line) != null && (ids == null || ("," + ids + ",").contains("," + line.getLong("cartId") + ","))) {
				lines.add(line);
			}
		}
		return lines;
	}

	private static void remove(JSONArray cart, List<JSONObject> lines) throws JSONException {
		for (int i = cart.length() - 1; i >= 0; i--) {
			if (lines.contains(cart.getJSONObject(i))) {
				cart.remove(i);
			}
		}
	}

	private static JSONObject item(JSONObject state, JSONObject line) throws JSONException {
		return state.getJSONObject("items").optJSONObject(String.valueOf(line.getLong("itemId")));
	}

	/** The line's SKU; a line without one has the item's first. */
	private static JSONObject sku(JSONObject item, JSONObject line) throws JSONException {
		JSONObject sku = StubServer.find(item.getJSONArray("skus"), "id", line.optString("skuId"));
		return sku == null ? item.getJSONArray("skus").getJSONObject(0) : sku;
	}

	private static JSONObject shop(JSONObject state, JSONObject item) throws JSONException {
		return shop(state, item.getLong("shopId"));
	}

	private static JSONObject shop(JSONObject state, long shopId) throws JSONException {
		return state.getJSONObject("shops").getJSONObject(String.valueOf(shopId));
	}

	/** The lines by shop: shop id, name, goods price, count and the item rows. */
	private static List<JSONObject> groups(JSONObject state, List<JSONObject> lines) throws JSONException {
		List<JSONObject> groups = new ArrayList<JSONObject>();
		for (JSONObject line : lines) {
			JSONObject item = item(state, line);
			JSONObject group = null;
			for (JSONObject g : groups) {
				if (g.getLong("shopId") == item.getLong("shopId")) {
					group = g;
				}
			}
			if (group == null) {
				group = new JSONObject().put("shopId", item.getLong("shopId")).put("name", shop(state, item).getString("name"))
						.put("price", 0.0).put("count", 0).put("items", new JSONArray());
				groups.add(group);
			}
			JSONObject sku = sku(item, line);
			int count = line.getInt("count");
			group.put("price", group.getDouble("price") + sku.getDouble("price") * count).put("count", group.getInt("count") + count);
			JSONArray items = group.getJSONArray("items");
			if (items.length() > 0) {
				items.getJSONObject(items.length() - 1).put("expanded", false);
			}
			items.put(new JSONObject().put("itemId", item.getLong("id")).put("skuId", sku.getLong("id")).put("title", item.getString("title"))
					.put("spec", sku.getString("name")).put("count", count).put("status", sku.getInt("stock") >= count ? "In stock" : "Short of stock")
					.put("expanded", true));
		}
		return groups;
	}

	/**
	 * A shop's freight to the receiver's region: the region's rate plus perItem for each piece after
	 * the first. Code 1 with the amount; -1 when the shop does not deliver there; 0 without a receiver.
	 */
	private static JSONObject freight(JSONObject state, long shopId, int count, JSONObject receiver) throws JSONException {
		if (receiver == null) {
			return new JSONObject().put("code", 0).put("message", "Choose a receiver first");
		}
		JSONObject shop = shop(state, shopId);
		String region = String.valueOf(receiver.getInt("regionId"));
		if (!shop.getJSONObject("freight").has(region)) {
			return new JSONObject().put("code", -1).put("message", "No delivery to " + receiver.getString("address"));
		}
		double amount = shop.getJSONObject("freight").getDouble(region) + shop.getDouble("perItem") * (count - 1);
		return new JSONObject().put("code", 1).put("message", "Freight").put("detail", new JSONObject().put("value", money(amount)));
	}

	/** The user's receiver by id; without an id their first. */
	private static JSONObject receiver(JSONObject state, JSONObject user, String id) throws JSONException {
		JSONArray mine = new JSONArray();
		for (int i = 0; i < state.getJSONArray("receivers").length(); i++) {
			if (state.getJSONArray("receivers").getJSONObject(i).getString("userId").equals(user.getString("userId"))) {
				mine.put(state.getJSONArray("receivers").getJSONObject(i));
			}
		}
		if (mine.length() == 0) {
			return null;
		}
		return id == null ? mine.getJSONObject(0) : StubServer.find(mine, "id", id);
	}

	/** A new open order in the orders' shape (shop, freight, each line's name, SKU and price) of the lines ({itemId, skuId, count}), whose counts leave the stock. */
	private static JSONObject order(JSONObject state, JSONObject user, long shopId, JSONArray lines, JSONObject receiver, String freight, String comment) throws JSONException {
		JSONArray goods = new JSONArray();
		for (int i = 0; i < lines.length(); i++) {
			JSONObject item = item(state, lines.getJSONObject(i));
			JSONObject sku = sku(item, lines.getJSONObject(i));
			int count = lines.getJSONObject(i).getInt("count");
			goods.put(new JSONObject().put("itemId", String.valueOf(item.getLong("id"))).put("name", item.getString("title")).put("sku", String.valueOf(sku.getLong("id")))
					.put("intro", sku.getString("name")).put("price", sku.getDouble("price")).put("count", count));
			sku.put("stock", sku.getInt("stock") - count);
		}
		JSONObject order = new JSONObject().put("orderId", String.valueOf(state.getInt("nextOrderId"))).put("userId", user.getString("userId"))
				.put("state", "open").put("shop", shop(state, shopId).getString("name")).put("shopUserId", String.valueOf(shop(state, shopId).getLong("uid")))
				.put("freight", Double.parseDouble(freight)).put("lines", goods).put("receiverId", receiver.getInt("id")).put("comment", comment);
		state.put("nextOrderId", state.getInt("nextOrderId") + 1);
		state.getJSONArray("orders").put(order);
		return order;
	}

	private static String money(double amount) {
		return String.format("%.2f", amount);
	}

	/** A query parameter by name, whatever its letter case. */
	private static String param(Map<String, String> q, String name) {
		for (Map.Entry<String, String> entry : q.entrySet()) {
			if (entry.getKey().equalsIgnoreCase(name)) {
				return entry.getValue();
			}
		}
		return "";
	}
}

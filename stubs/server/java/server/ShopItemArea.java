package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop item area: item pages (items with SKUs, prices, stock and pictures), adding to the cart
 * (a cart per user; the answer counts its lines), favourites per user, commodity list pages and the
 * picture albums.
 */
final class ShopItemArea implements StubServer.Area {

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject state = server.state();
		switch (name) {
		case "WsItemDetails":
			return item(state, param(q, "itemId"), user);
		case "WsShopCartAdd": {
			if (user == null) {
				return StubServer.status(false, "Please log in first");
			}
			JSONObject item = state.getJSONObject("items").optJSONObject(param(q, "ItemID"));
			JSONObject sku = item == null ? null : StubServer.find(item.getJSONArray("skus"), "id", param(q, "SkuId"));
			if (sku == null) {
				return StubServer.status(false, "No such item: " + param(q, "ItemID") + "/" + param(q, "SkuId"));
			}
			int num = Integer.parseInt(param(q, "Num"));
			if (num < 1 || num > sku.getInt("stock")) {
				return StubServer.status(false, "Only " + sku.getInt("stock") + " left of " + sku.getString("name"));
			}
			JSONArray cart = server.cart(user);
			JSONObject line = null;
			for (int i = 0; i < cart.length(); i++) {
				JSONObject l = cart.getJSONObject(i);
				if (l.optLong("itemId") == item.getLong("id") && l.optLong("skuId") == sku.getLong("id")) {
					line = l;
				}
			}
			if (line == null) {
				cart.put(new JSONObject().put("itemId", item.getLong("id")).put("skuId", sku.getLong("id")).put("count", num));
			} else {
				line.put("count", line.getInt("count") + num);
			}
			return StubServer.status(true, "").put("count", cart.length());
		}
		case "WsUserFavAdd":
		case "WsUserFavDel": {
			if (user == null) {
				return StubServer.status(false, "Please log in first");
			}
			JSONObject item = state.getJSONObject("items").optJSONObject(param(q, "ItemId"));
			if (item == null) {
				return StubServer.status(false, "No such item: " + param(q, "ItemId"));
			}
			JSONArray favourites = favourites(state, user);
			int at = -1;
			for (int i = 0; i < favourites.length(); i++) {
				if (favourites.getLong(i) == item.getLong("id")) {
					at = i;
				}
			}
			boolean add = name.equals("WsUserFavAdd");
			if (add == (at >= 0)) {
				return StubServer.status(false, add ? "Already in your favourites" : "Not in your favourites");
			}
			if (add) {
				JSONArray moved = new JSONArray().put(item.getLong("id"));
				for (int i = 0; i < favourites.length(); i++) {
					moved.put(favourites.get(i));
				}
				state.getJSONObject("favourites").put(user.getString("userId"), moved);
			} else {
				favourites.remove(at);
			}
			item.put("favoriteCount", item.optInt("favoriteCount") + (add ? 1 : -1));
			return StubServer.status(true, "").put("item", recent(item));
		}
		case "Detail": {
			JSONObject page = state.getJSONObject("commodityPages").optJSONObject(param(q, "ActionID"));
			if (page == null) {
				return StubServer.status(false, "No such page: " + param(q, "ActionID"));
			}
			// A page marked busy fails that many times before it answers.
			if (page.optInt("busy") > 0) {
				page.put("busy", page.getInt("busy") - 1);
				JSONObject answer = StubServer.status(false, "The shop is busy, try again");
				answer.getJSONObject("StatusInfo").put("actions", page.optJSONArray("busyActions"));
				return answer;
			}
			return StubServer.status(true, "").put("detail", new JSONObject().put("title", page.getString("title")).put("content", page.getJSONArray("content")));
		}
		case "WsAlbumList": {
			if (user == null) {
				return StubServer.status(false, "Please log in first");
			}
			JSONObject albums = state.getJSONObject("albums");
			return StubServer.status(true, "").put("shopId", albums.getLong("shopId")).put("albums", albums.getJSONArray("list"));
		}
		default:
			return null;
		}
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

	private static JSONArray favourites(JSONObject state, JSONObject user) throws JSONException {
		JSONObject all = state.getJSONObject("favourites");
		if (!all.has(user.getString("userId"))) {
			all.put(user.getString("userId"), new JSONArray());
		}
		return all.getJSONArray(user.getString("userId"));
	}

	private static JSONObject recent(JSONObject item) throws JSONException {
		return new JSONObject().put("id", item.getLong("id")).put("title", item.getString("title")).put("picture", item.getJSONArray("pictures").optString(0));
	}

	/** The item page: the item with the user's favourite flag and up to 6 recent favourites. */
	private static JSONObject item(JSONObject state, String itemId, JSONObject user) throws JSONException {
		JSONObject item = state.getJSONObject("items").optJSONObject(itemId);
		if (item == null) {
			return StubServer.status(false, "No such item: " + itemId);
		}
		JSONObject shown = new JSONObject(item.toString());
		JSONArray recent = new JSONArray();
		boolean favorited = false;
		JSONArray favourites = user == null ? new JSONArray() : favourites(state, user);
		for (int i = 0; i < favourites.length(); i++) {
			favorited |= favourites.getLong(i) == item.getLong("id");
			JSONObject other = state.getJSONObject("items").optJSONObject(String.valueOf(favourites.getLong(i)));
			if (other != null && recent.length() < 6) {
				recent.put(recent(other));
			}
		}
		shown.put("favorited", favorited).put("recentItems", recent);
		JSONArray banner = new JSONArray();
		for (int i = 0; i < item.getJSONArray("pictures").length() && i < 1; i++) {
			banner.put(new JSONObject().put("url", item.getJSONArray("pictures").getString(i)).put("width", 600).put("height", 300));
		}
		return StubServer.status(true, "").put("item", shown).put("banner", new JSONObject().put("pictures", banner))
				.put("config", new JSONObject().put("showDetail", true))
				.put("detailAction", new JSONObject().put("type", 3).put("actionId", 1).put("label", "Ask about this item"));
	}
}

package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shake pages' call: /list/List for an ActionID of seed "shakePages" answers one result, the
 * next in turn of the page's kind (each shake's call, Page 0, moves on, counted in "shakeCounts"; the
 * page-opening call, Page 1, does not): a shop item
 * ("item"), a shop item marked when it is among the user's favourites ("marked"), a post ("post")
 * or a post's picture ("picture").
 */
final class ShakeArea implements StubServer.Area {

	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		String page = q.getOrDefault("ActionID", "");
		JSONObject shake = server.state().getJSONObject("shakePages").optJSONObject(page);
		if (!"List".equals(name) || shake == null) {
			return null;
		}
		List<JSONObject> pool = pool(server, shake.getString("kind"), user);
		if (pool.isEmpty()) {
			return StubServer.status(false, "Nothing to shake up");
		}
		JSONObject counts = server.state().getJSONObject("shakeCounts");
		int count = counts.optInt(page);
		if ("0".equals(q.get("Page"))) {
			counts.put(page, count + 1);
		}
		return StubServer.status(true, "").put("page", 1).put("pageCount", 1).put("gridItems", new JSONArray().put(pool.get(count % pool.size())));
	}

	private static List<JSONObject> pool(StubServer server, String kind, JSONObject user) throws JSONException {
		List<JSONObject> pool = new ArrayList<>();
		JSONObject state = server.state();
		if (kind.equals("item") || kind.equals("marked")) {
			JSONArray favourites = user == null ? null : state.getJSONObject("favourites").optJSONArray(user.getString("userId"));
			for (String id : sorted(state.getJSONObject("items"))) {
				JSONObject item = state.getJSONObject("items").getJSONObject(id);
				JSONObject price = item.getJSONObject("price");
				String priceText = price.getString("symbol") + String.format(Locale.US, "%.2f", price.getDouble("value"));
				String picture = item.getJSONArray("pictures").optString(0, "");
				JSONObject detail = kind.equals("item")
						? new JSONObject().put("itemInfo", new JSONObject().put("imageUrl", picture).put("title", item.getString("title")).put("extraText", priceText))
						: new JSONObject().put("markedInfo", new JSONObject().put("imageUrl", picture).put("title", item.getString("title"))
								.put("marked", favourites != null && favourites.toString().matches(".*\\b" + id + "\\b.*")).put("firstText", priceText)
								.put("secondText", item.optInt("favoriteCount") + " likes"));
				pool.add(new JSONObject().put("id", id).put("title", item.getString("title")).put("detail", detail)
						.put("actions", new JSONArray().put(new JSONObject().put("type", 220).put("sourceId", id).put("keepHistory", true))));
			}
		} else {
			JSONObject weibo = state.getJSONObject("weibo");
			for (String id : sorted(weibo.getJSONObject("posts"))) {
				JSONObject post = weibo.getJSONObject("posts").getJSONObject(id);
				String image = post.optString("image");
				if (kind.equals("picture") && image.isEmpty()) {
					continue;
				}
				JSONObject author = weibo.getJSONObject("people").getJSONObject(post.getString("author"));
				StringBuilder text = new StringBuilder();
				for (int i = 0; i < post.getJSONArray("contents").length(); i++) {
					text.append(post.getJSONArray("contents").getJSONObject(i).getString("text"));
				}
				JSONObject info = new JSONObject().put("iconUrl", author.optString("avatarUrl")).put("name", author.getString("name")).put("text", text.toString().trim())
						.put("imageUrl", image);
				pool.add(new JSONObject().put("id", id).put("title", author.getString("name")).put("detail", new JSONObject().put("postInfo", info))
						.put("actions", new JSONArray().put(new JSONObject().put("type", 282).put("actionParam", "&PostID=" + id).put("keepHistory", true))));
			}
		}
		return pool;
	}

	private static List<String> sorted(JSONObject object) {
		List<String> keys = new ArrayList<>();
		for (Iterator<String> i = object.keys(); i.hasNext();) {
			keys.add(i.next());
		}
		Collections.sort(keys);
		return keys;
	}
}

package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The share call: /content/share2aiidnew prepares a share of an action for a target (seed
 * "shareTargets", by sharetype), keeps a record of it in "shares", and answers the form screen
 * that goes on with it: the title, link, description and picture, and for a target with a
 * "form" a text to send with its Send button.
 */
final class ShareArea implements StubServer.Area {

	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		if (!"share2aiidnew".equals(name)) {
			return null;
		}
		String type = q.getOrDefault("sharetype", "");
		JSONObject target = server.state().getJSONObject("shareTargets").optJSONObject(type);
		if (target == null) {
			return StubServer.status(false, "No such share target: " + type);
		}
		String title = q.getOrDefault("title", "");
		if (title.isEmpty()) {
			return StubServer.status(false, "Nothing to share");
		}
		JSONArray shares = server.state().getJSONArray("shares");
		int id = shares.length() + 1;
		String link = link(server, new JSONObject(q.getOrDefault("ActionItem", "{}")), id);
		String image = q.getOrDefault("imgurl", "");
		if (image.startsWith("/")) {
			image = server.base() + image;
		}
		String description = q.getOrDefault("description", "");
		shares.put(new JSONObject().put("id", id).put("userId", user == null ? "" : user.getString("userId")).put("target", target.getString("name"))
				.put("title", title).put("url", link).put("imgurl", image).put("description", description));
		JSONArray items = new JSONArray();
		items.put(row(0, "title", "Title", title)).put(row(0, "url", "Link", link));
		if (!description.isEmpty()) {
			items.put(row(0, "description", "Description", description));
		}
		if (!image.isEmpty()) {
			items.put(row(0, "imgurl", "Picture", image));
		}
		JSONArray buttons = new JSONArray();
		if (target.has("form")) {
			items.put(row(1, "text", "Your words", title + " " + link));
			buttons.put(new JSONObject().put("label", "Send").put("type", 3).put("actionId", target.getInt("form")).put("keepHistory", true));
		}
		return StubServer.status(true, "Shared to " + target.getString("name")).put("code", 0)
				.put("items", items).put("buttons", buttons);
	}

	private static JSONObject row(int type, String name, String label, String value) throws JSONException {
		return new JSONObject().put("type", type).put("name", name).put("label", label).put("value", value);
	}

	/** The shared page's address: an article's web page, else the share's own page. */
	private static String link(StubServer server, JSONObject action, int id) throws JSONException {
		JSONObject article = server.state().getJSONObject("articles").optJSONObject(action.optString("sourceId"));
		if (action.optInt("type") == 60 && article != null && article.has("webUrl")) {
			return article.getString("webUrl").replace("{base}", server.base());
		}
		return server.base() + "/share/" + id + ".html";
	}
}

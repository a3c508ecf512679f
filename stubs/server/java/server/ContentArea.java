package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The content area's calls: article pages (ContentShow), action groups, page-view counts
 * (PageStat), HTML-mode pages and web-app start settings. Seeds in seed-content.json.
 */
final class ContentArea implements StubServer.Area {

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject state = server.state();
		switch (name) {
		case "ContentShow":
			return article(server, state, q);
		case "ActionGroup": {
			JSONArray actions = state.getJSONObject("actionGroups").optJSONArray(q.getOrDefault("GroupID", ""));
			if (actions == null) {
				return StubServer.status(false, "No such action group: " + q.get("GroupID"));
			}
			JSONObject answer = StubServer.status(true, "Choose an action");
			answer.getJSONObject("StatusInfo").put("actions", actions);
			return answer;
		}
		case "PageStat": {
			JSONObject views = state.getJSONObject("pageViews");
			String url = q.getOrDefault("Url", "");
			views.put(url, views.optInt(url) + 1);
			return StubServer.status(true, "").put("views", views.getInt(url));
		}
		case "HtmlMode": {
			JSONObject page = state.getJSONObject("htmlModes").optJSONObject(q.getOrDefault("SourceID", ""));
			if (page == null) {
				return StubServer.status(false, "No such page: " + q.get("SourceID"));
			}
			return merge(StubServer.status(true, ""), page);
		}
		case "WebApp": {
			JSONObject app = state.getJSONObject("webApps").optJSONObject(q.getOrDefault("SourceID", ""));
			if (app == null) {
				return StubServer.status(false, "No such web app: " + q.get("SourceID"));
			}
			return merge(StubServer.status(true, ""), app);
		}
		default:
			return null;
		}
	}

	/**
	 * One page of an article: by Url (an article id a link gave) or else SourceID. NoOptimize=1 gives
	 * its original layout; "{base}" in its texts becomes this server's address. An article with "busy" left fails that many times before it answers.
	 */
	private static JSONObject article(StubServer server, JSONObject state, Map<String, String> q) throws JSONException {
		String id = q.getOrDefault("Url", "");
		if (id.isEmpty()) {
			id = q.getOrDefault("SourceID", "");
		}
		JSONObject article = state.getJSONObject("articles").optJSONObject(id);
		if (article == null) {
			JSONObject answer = StubServer.status(false, "No such article: " + id);
			answer.getJSONObject("StatusInfo").put("retryDisabled", true).put("actions",
					new JSONArray().put(new JSONObject().put("label", "Home").put("type", 3).put("actionId", 0)));
			return answer;
		}
		if (article.optInt("busy") > 0) {
			article.put("busy", article.getInt("busy") - 1);
			return StubServer.status(false, "The article is busy, try again");
		}
		JSONArray pages = article.getJSONArray("1".equals(q.get("NoOptimize")) && article.has("original") ? "original" : "pages");
		int page = Math.max(1, Math.min(pages.length(), Integer.parseInt(q.getOrDefault("Page", "1"))));
		String nav = q.getOrDefault("NavID", "");
		String body = pages.getString(page - 1) + (nav.isEmpty() ? "" : "<p>Section: " + nav + "</p>");
		// "{base}" in a text stands for this server's address.
		return StubServer.status(true, "").put("title", article.getString("title")).put("body", body.replace("{base}", server.base()))
				.put("pageCount", pages.length()).put("webUrl", article.optString("webUrl").replace("{base}", server.base()))
				.put("actionItems", article.optJSONArray("actionItems"));
	}

	private static JSONObject merge(JSONObject answer, JSONObject from) throws JSONException {
		for (java.util.Iterator<String> keys = from.keys(); keys.hasNext();) {
			String key = keys.next();
			answer.put(key, from.get(key));
		}
		return answer;
	}
}

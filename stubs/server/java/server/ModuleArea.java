package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module pages: /module/Module (ModuleID; the home page is 0, whose "fromHome" block lists the
 * seeds' "home" entries), /module/Search (Word: the entries of all pages whose title holds it) and
 * /stat/PageStat (counts the views of each page address).
 */
final class ModuleArea implements StubServer.Area {

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject state = server.state();
		switch (name) {
		case "Module": {
			if ("fail".equals(state.optString("maintenance"))) {
				return new JSONObject().put("StatusInfo", state.getJSONObject("maintenanceStatus"));
			}
			JSONObject page = state.getJSONObject("modules").optJSONObject(q.getOrDefault("ModuleID", ""));
			if (page == null) {
				return StubServer.status(false, "No such page: " + q.get("ModuleID"));
			}
			JSONObject answer = new JSONObject(page.toString());
			JSONArray blocks = answer.optJSONArray("blocks");
			for (int i = 0; blocks != null && i < blocks.length(); i++) {
				JSONObject block = blocks.getJSONObject(i);
				if (block.optBoolean("fromHome")) {
					JSONArray items = block.optJSONArray("items") == null ? new JSONArray() : block.getJSONArray("items");
					JSONArray home = state.getJSONArray("home");
					for (int j = 0; j < home.length(); j++) {
						items.put(new JSONObject().put("title", home.getJSONObject(j).optString("label")).put("items", new JSONArray().put(home.get(j))));
					}
					block.put("items", items);
				}
			}
			return answer.put("StatusInfo", StubServer.status(true, "").get("StatusInfo"));
		}
		case "Search": {
			String word = q.getOrDefault("Word", "").toLowerCase();
			JSONArray found = new JSONArray();
			JSONObject modules = state.getJSONObject("modules");
			for (java.util.Iterator<String> ids = modules.keys(); ids.hasNext();) {
				JSONArray blocks = modules.getJSONObject(ids.next()).optJSONArray("blocks");
				for (int i = 0; blocks != null && i < blocks.length(); i++) {
					JSONArray items = blocks.getJSONObject(i).optJSONArray("items");
					for (int j = 0; items != null && j < items.length(); j++) {
						if (!word.isEmpty() && items.getJSONObject(j).optString("title").toLowerCase().contains(word)) {
							found.put(items.get(j));
						}
					}
				}
			}
			JSONArray blocks = new JSONArray().put(new JSONObject().put("kind", "title")
					.put("items", new JSONArray().put(new JSONObject().put("title", found.length() + " found for \"" + q.getOrDefault("Word", "") + "\""))));
			blocks.put(new JSONObject().put("kind", "list").put("columns", 4).put("displayStyle", 3).put("items", found));
			return StubServer.status(true, "").put("blocks", blocks);
		}
		default:
			return null;
		}
	}
}

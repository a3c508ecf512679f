package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list screens' call: /list/List pages a list's rows (seed "lists", by ActionID), or the
 * children of the row named by ActionParam (whatever the category), or the rows of the category named by SourceID. Rows
 * that a removing action (form 402) was submitted for are left out.
 */
final class ListsArea implements StubServer.Area {

	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		if (!"List".equals(name)) {
			return null;
		}
		JSONObject list = server.state().getJSONObject("lists").optJSONObject(q.getOrDefault("ActionID", ""));
		if (list == null) {
			return StubServer.status(false, "No such list: " + q.get("ActionID"));
		}
		if (list.has("failure")) {
			JSONObject answer = StubServer.status(false, list.getString("failure"));
			answer.getJSONObject("StatusInfo").put("actions", list.optJSONArray("failureActions"));
			return answer;
		}
		String parent = q.getOrDefault("ActionParam", "");
		String category = q.getOrDefault("SourceID", "");
		JSONArray removed = new JSONArray();
		JSONArray submissions = server.state().getJSONArray("submissions");
		for (int i = 0; i < submissions.length(); i++) {
			if (submissions.getJSONObject(i).optInt("actionId") == 402) {
				removed.put(submissions.getJSONObject(i).getJSONObject("values").optString("SourceID"));
			}
		}
		JSONArray rows = new JSONArray();
		JSONArray all = list.getJSONArray("rows");
		for (int i = 0; i < all.length(); i++) {
			JSONObject row = all.getJSONObject(i);
			if (row.optString("parent").equals(parent) && (category.isEmpty() || !parent.isEmpty() || row.optString("category").equals(category))
					&& !removed.toString().contains("\"" + row.optString("id") + "\"")) {
				rows.put(row);
			}
		}
		int size = Integer.parseInt(q.getOrDefault("PageSize", "0"));
		if (size <= 0 || size > list.optInt("pageSize", 10)) {
			size = list.optInt("pageSize", 10);
		}
		int page = Math.max(1, Integer.parseInt(q.getOrDefault("Page", "1")));
		JSONArray slice = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.length(), page * size); i++) {
			slice.put(rows.get(i));
		}
		JSONObject answer = StubServer.status(true, "").put("header", list.optString("header")).put("page", page).put("pageSize", size)
				.put("pageCount", Math.max(1, (rows.length() + size - 1) / size)).put("categories", list.optJSONArray("categories"));
		return answer.put("grid".equals(list.optString("rowKind")) ? "gridItems" : "contentItems", slice);
	}
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** One page of an article: its status, title, HTML body, page count, original web address and link actions. */
public final class ContentShowInfo {

	public ActionData actionData;
	public String body;
	public int pageCount;
	public String webUrl;
	public ContentActions actions = new ContentActions();

	public ContentShowInfo(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		actionData = new ActionData(json.getJSONObject("StatusInfo"));
		actions.title = json.optString("title");
		body = json.optString("body");
		pageCount = json.optInt("pageCount", 1);
		webUrl = json.optString("webUrl", null);
		actions.actionItems = ActionItem.list(json.optJSONArray("actionItems"));
	}
}

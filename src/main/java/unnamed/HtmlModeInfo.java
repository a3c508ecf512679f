package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An HTML-mode page: the page's address, the overlay image shown on it for displayDuration ms,
 * and its actions (mode 0: a tap on the image runs the first).
 */
public final class HtmlModeInfo {

	public ActionData actionData;
	public String url;
	public String imageUrl;
	public long displayDuration;
	public int mode;
	public ArrayList<ActionItem> actions;

	public HtmlModeInfo(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		actionData = new ActionData(json.getJSONObject("StatusInfo"));
		url = json.optString("url");
		imageUrl = json.optString("imageUrl");
		displayDuration = json.optLong("displayDuration");
		mode = json.optInt("mode");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of a favourite add or remove: its status and the item it was about. */
public final class FavoriteResult {

	public ActionData status;
	public RecentItem item;

	public FavoriteResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		item = new RecentItem(json.optJSONObject("item") == null ? new JSONObject() : json.getJSONObject("item"));
	}
}

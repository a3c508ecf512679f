package unnamed;

import org.json.JSONObject;

/** The freight of one seller group (id) of a cart checkout. */
public final class FreightItem {

	public int id;
	public FeeInfo info;

	public FreightItem(JSONObject json) {
		id = json.optInt("id");
		info = new FeeInfo(json.optJSONObject("info") == null ? new JSONObject() : json.optJSONObject("info"));
	}
}

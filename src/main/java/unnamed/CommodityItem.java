package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A row of a commodity list: its picture, name and the action a tap runs. */
public final class CommodityItem implements Serializable {

	public String imageUrl;
	public String name;
	public ActionItem action;

	public CommodityItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		name = json.optString("name");
		action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
	}

	/** The row as a list shows it: its name. */
	@Override
	public String toString() {
		return name;
	}
}

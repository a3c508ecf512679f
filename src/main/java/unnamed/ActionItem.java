package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One action the server offers: which screen to open (type), with which ids and query parameters.
 * Its JSON keys are the field names.
 */
public final class ActionItem implements Serializable {

	public int zid;
	public int actionId;
	public int type;
	public String sourceId = "";
	public String actionParam = "";
	public String label = "";
	public String baseUrl = "";
	public int uiControl;
	public int cacheTime = -1;
	public boolean keepHistory;
	public boolean refreshInPlace;
	/** 1 keeps a web screen's toolbar fixed. */
	public int flag;
	/** The page a web screen shows. */
	public String url = "";

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		type = json.optInt("type");
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		label = json.optString("label");
		baseUrl = json.optString("baseUrl");
		uiControl = json.optInt("uiControl");
		cacheTime = json.optInt("cacheTime", -1);
		keepHistory = json.optBoolean("keepHistory");
		refreshInPlace = json.optBoolean("refreshInPlace");
		flag = json.optInt("flag");
		url = json.optString("url");
	}

	/** The actions of a JSON array, or an empty list when the array is missing. */
	static ArrayList<ActionItem> list(JSONArray array) {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ActionItem(array.optJSONObject(i)));
		}
		return items;
	}
}

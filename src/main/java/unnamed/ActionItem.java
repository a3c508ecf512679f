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
	/** How a list screen shows its rows: 1 grid, 2 gallery, 3 image/text grid, 4 full list, else a list. */
	public int viewType;
	/** With kind 4, flag 1 removes the list row whose action this is. */
	public int flag;
	public int kind;
	/** A side-menu entry's icon: 10 selected, 11 default. */
	public int iconType;
	/** The action a banner runs when tapped, before the first one. */
	public boolean selected;
	/** The address of the page the action opens (module pages, search results). */
	public String url = "";
	/** The kind of entry, which picks a menu icon (401 about, 500 generic, 800 exit). */
	public int actionType;
	public int menuId;
	public String iconUrl = "";
	/** Rows per page of the screen the action opens. */
	public int pageSize;
	/** The action asks before it runs. */
	public boolean needConfirm;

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
		viewType = json.optInt("viewType");
		flag = json.optInt("flag");
		kind = json.optInt("kind");
		iconType = json.optInt("iconType");
		selected = json.optBoolean("selected");
		url = json.optString("url");
		actionType = json.optInt("actionType");
		menuId = json.optInt("menuId");
		iconUrl = json.optString("iconUrl");
		needConfirm = json.optBoolean("needConfirm");
	}

	/** The action a link names in its query: Type, ZID, ActionID, SourceID; the link is its url. */
	public ActionItem(SourceUrl source) {
		url = source.url;
		type = source.getInt("Type");
		zid = source.getInt("ZID");
		actionId = source.getInt("ActionID");
		sourceId = source.get("SourceID");
	}

	/** The label, as a list of actions shows it. */
	@Override
	public String toString() {
		return label;
	}

	/** The actions of a JSON array, or an empty list when the array is missing. */
	/** The action as the JSON its constructor reads (sent to the server with a share). */
	public String encode() {
		try {
			return new JSONObject().put("zid", zid).put("actionId", actionId).put("type", type).put("sourceId", sourceId).put("actionParam", actionParam)
					.put("label", label).put("baseUrl", baseUrl).put("viewType", viewType).put("url", url).toString();
		} catch (org.json.JSONException e) {
			return "{}";
		}
	}

	public static ArrayList<ActionItem> list(JSONArray array) {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ActionItem(array.optJSONObject(i)));
		}
		return items;
	}
}

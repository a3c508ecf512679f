package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A module page: either HTML (html not empty) or native blocks on a background colour or picture,
 * plus the menu bar's entries.
 */
public final class ModulePage implements Serializable {

	public ActionData result;
	public String html;
	public int backgroundColor;
	public String backgroundImageUrl;
	public ArrayList<ItemConfig> blocks = new ArrayList<ItemConfig>();
	public ArrayList<ActionItem> menu;

	public ModulePage(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		result = new ActionData(json.getJSONObject("StatusInfo"));
		html = json.optString("html");
		backgroundColor = (int) json.optLong("backgroundColor");
		backgroundImageUrl = json.optString("backgroundImageUrl");
		JSONArray array = json.optJSONArray("blocks");
		for (int i = 0; array != null && i < array.length(); i++) {
			blocks.add(new ItemConfig(array.getJSONObject(i)));
		}
		menu = ActionItem.list(json.optJSONArray("menu"));
	}
}

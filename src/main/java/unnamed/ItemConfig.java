package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One block of a module page: its kind (what the renderer builds), its entries, and how they show
 * (columns, cell height by displayStyle, colours, gravity, the search URL).
 */
public final class ItemConfig implements Serializable {

	public String kind;
	public ArrayList<MediaItem> items;
	public int columns;
	public int displayStyle;
	public boolean hideTitle;
	public String searchUrl;
	public int textColor;
	public int selectedTextColor;
	public int gravity;
	/** The layout a view block shows. */
	public String layoutName;

	public ItemConfig(JSONObject json) {
		kind = json.optString("kind");
		items = MediaItem.list(json.optJSONArray("items"));
		columns = json.optInt("columns");
		displayStyle = json.optInt("displayStyle", 2);
		hideTitle = json.optBoolean("hideTitle");
		searchUrl = json.optString("searchUrl");
		textColor = (int) json.optLong("textColor", 0xff000000L);
		selectedTextColor = (int) json.optLong("selectedTextColor", 0xffff6600L);
		gravity = json.optInt("gravity");
		layoutName = json.optString("layoutName");
	}
}

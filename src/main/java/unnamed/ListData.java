/*
 * Parses one page of a list response from JSON. StatusInfo is required, and a missing one throws
 * JSONException. The grid and content arrays, header, paging and categories are optional, and
 * absent arrays leave their lists empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of a list: its status, grid or content rows, the title header, paging and side-menu
 * categories. JSON keys are the field names.
 */
public final class ListData implements Serializable {

	public ActionData status;
	public ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	public ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
	public String header;
	public int page;
	public int pageCount;
	public int pageSize;
	public ArrayList<ActionItem> categories;

	public ListData(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		JSONArray grid = json.optJSONArray("gridItems");
		// The null check sits in the loop condition, so a missing array adds nothing instead of
		// throwing.
		for (int i = 0; grid != null && i < grid.length(); i++) {
			gridItems.add(new GridItem(grid.getJSONObject(i)));
		}
		JSONArray content = json.optJSONArray("contentItems");
		for (int i = 0; content != null && i < content.length(); i++) {
			contentItems.add(new ContentItem(content.getJSONObject(i)));
		}
		header = json.optString("header");
		// page and pageCount default to 1, so a response without paging reads as a single page.
		page = json.optInt("page", 1);
		pageCount = json.optInt("pageCount", 1);
		pageSize = json.optInt("pageSize");
		categories = ActionItem.list(json.optJSONArray("categories"));
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A page of rows and the query of the list's next pages; nextPage is null on the last page. */
public final class PageList implements Serializable {

	public ArrayList<PageItem> items;
	public String nextPage;

	public PageList(JSONObject json) {
		items = PageItem.list(json.optJSONArray("items"));
		nextPage = json.isNull("nextPage") ? null : json.optString("nextPage");
	}
}

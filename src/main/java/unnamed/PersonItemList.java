package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** The list of a person page (posts, followers...) and the action that shows all of it, if any. */
public final class PersonItemList implements Serializable {

	public ArrayList<PageItem> items;
	public ActionItem moreAction;

	public PersonItemList(JSONObject json) {
		items = PageItem.list(json.optJSONArray("items"));
		moreAction = json.optJSONObject("moreAction") != null ? new ActionItem(json.optJSONObject("moreAction")) : null;
	}
}

package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An item in the list of recent favourites: its id, title and picture. */
public final class RecentItem implements Serializable {

	public long id;
	public String title;
	public String picture;

	public RecentItem(JSONObject json) {
		id = json.optLong("id");
		title = json.optString("title");
		picture = json.optString("picture");
	}
}

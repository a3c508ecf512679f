package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** One part of a post's text: plain words, or a link (a name, a topic) that runs its first action. */
public final class ContentItem implements Serializable {

	public String text;
	public ArrayList<ActionItem> actions;

	public ContentItem(JSONObject json) {
		text = json.optString("text");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}

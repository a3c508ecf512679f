package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A list row: HTML text, picture and the actions of its button. Its JSON keys are the field names. */
public class ContentItem implements Serializable {

	public String content = "";
	public String id = "";
	/** 4 = a row that its remove-flagged action takes away. */
	public int type;
	public String imageUrl = "";
	public String extra = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ContentItem() {
	}

	public ContentItem(JSONObject json) {
		content = json.optString("content");
		id = json.optString("id");
		type = json.optInt("type");
		imageUrl = json.optString("imageUrl");
		extra = json.optString("extra");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}

	/** The row's text, as the list shows it. */
	@Override
	public String toString() {
		return android.text.Html.fromHtml(content).toString();
	}
}

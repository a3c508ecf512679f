package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A button of a person page: its text, whether it is active, and its action. */
public final class PersonButton implements Serializable {

	public String text;
	public boolean active;
	public ActionItem action;

	public PersonButton(JSONObject json) {
		text = json.optString("text");
		active = json.optBoolean("active");
		action = json.optJSONObject("action") != null ? new ActionItem(json.optJSONObject("action")) : null;
	}
}

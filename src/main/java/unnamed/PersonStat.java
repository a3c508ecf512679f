package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One stat block of a person page: a count, its label and the list it opens. */
public final class PersonStat implements Serializable {

	public int count;
	public String label;
	public ActionItem action;

	public PersonStat(JSONObject json) {
		count = json.optInt("count");
		label = json.optString("label");
		action = json.optJSONObject("action") != null ? new ActionItem(json.optJSONObject("action")) : null;
	}
}

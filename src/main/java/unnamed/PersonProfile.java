package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A person: the head of a person page, and the author of a post or row (action opens their
 * page). Strings are never null; an empty one hides its view.
 */
public final class PersonProfile implements Serializable {

	public String avatarUrl;
	public String name;
	public boolean female;
	public String summary;
	public String remark;
	public PersonStat leftStat;
	public PersonStat middleStat;
	public PersonStat rightStat;
	public ActionItem action;

	public PersonProfile(JSONObject json) {
		avatarUrl = json.optString("avatarUrl");
		name = json.optString("name");
		female = json.optBoolean("female");
		summary = json.optString("summary");
		remark = json.optString("remark");
		leftStat = new PersonStat(json.optJSONObject("leftStat") == null ? new JSONObject() : json.optJSONObject("leftStat"));
		middleStat = new PersonStat(json.optJSONObject("middleStat") == null ? new JSONObject() : json.optJSONObject("middleStat"));
		rightStat = new PersonStat(json.optJSONObject("rightStat") == null ? new JSONObject() : json.optJSONObject("rightStat"));
		action = json.optJSONObject("action") != null ? new ActionItem(json.optJSONObject("action")) : null;
	}
}

/*
 * Turns a person page's JSON into a header and an optional item list; profile, buttons and list
 * stay null when their keys are missing.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A person page: the header (profile and two buttons) and the item list. */
public final class PersonDetail implements Serializable {

	public Header header;
	public PersonItemList itemList;

	public static final class Header implements Serializable {
		public PersonProfile profile;
		public PersonButton primaryButton;
		public PersonButton secondaryButton;

		Header(JSONObject json) {
			profile = json.optJSONObject("profile") != null ? new PersonProfile(json.optJSONObject("profile")) : null;
			primaryButton = json.optJSONObject("primaryButton") != null ? new PersonButton(json.optJSONObject("primaryButton")) : null;
			secondaryButton = json.optJSONObject("secondaryButton") != null ? new PersonButton(json.optJSONObject("secondaryButton")) : null;
		}
	}

	public PersonDetail(JSONObject json) {
		// The header is always built, from an empty object when "header" is absent, so header
		// itself is never null and only its fields need checks.
		header = new Header(json.optJSONObject("header") == null ? new JSONObject() : json.optJSONObject("header"));
		itemList = json.optJSONObject("itemList") != null ? new PersonItemList(json.optJSONObject("itemList")) : null;
	}
}

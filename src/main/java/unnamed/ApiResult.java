/*
 * Parses a form screen's JSON answer in one pass: StatusInfo becomes the status, and fields and
 * buttons come from their arrays. Missing numeric keys read as 0.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A form screen's answer: code 0 lists its fields and buttons, any other code is a plain result.
 */
public final class ApiResult implements Serializable {

	public ActionData data;
	public int code;
	public int actionId;
	public ArrayList<FormField> items = new ArrayList<FormField>();
	public ArrayList<ActionItem> buttons;

	public ApiResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		// getJSONObject throws JSONException when StatusInfo is absent, unlike the opt reads that
		// follow.
		data = new ActionData(json.getJSONObject("StatusInfo"));
		code = json.optInt("code");
		actionId = json.optInt("actionId");
		JSONArray fields = json.optJSONArray("items");
		for (int i = 0; fields != null && i < fields.length(); i++) {
			items.add(new FormField(fields.getJSONObject(i)));
		}
		buttons = ActionItem.list(json.optJSONArray("buttons"));
	}
}

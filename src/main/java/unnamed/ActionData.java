package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** The "StatusInfo" object of an answer: whether it succeeded, its message and follow-up actions. */
public final class ActionData implements Serializable {

	public boolean success;
	public String message;
	public String returnCode;
	public boolean retryDisabled;
	public ArrayList<ActionItem> actions;

	public ActionData(JSONObject json) {
		success = json.optBoolean("success");
		message = json.optString("message");
		returnCode = json.optString("returnCode");
		retryDisabled = json.optBoolean("retryDisabled");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}

/*
 * Parses the user centre's JSON answer into public fields; construction fails unless the text is a
 * JSON object that holds a StatusInfo object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** The user centre's answer (wsusercenter): who is logged in, and the centre's actions. */
public final class UserInfo implements Serializable {

	public ActionData result;
	public boolean isLoggedIn;
	public String userId;
	public String userName;
	public ArrayList<ActionItem> actions;

	public UserInfo(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		result = new ActionData(json.getJSONObject("StatusInfo"));
		// Missing keys give false here and "" for the two strings below.
		isLoggedIn = json.optBoolean("isLoggedIn");
		userId = json.optString("userId");
		userName = json.optString("userName");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of WsUserLoginCheck: whether the session's user is logged in, and who. */
public final class LoginResult {

	public ActionData status;
	public boolean isLoggedIn;
	public String userId;
	public String userName;

	public LoginResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		isLoggedIn = json.optBoolean("isLoggedIn");
		userId = json.optString("userId");
		userName = json.optString("userName");
	}
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of a passport call (login, registration, account change): its status and the login string. */
public final class ApiResponse {

	public ActionData status;
	public String data;

	public ApiResponse(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		data = json.optString("data");
	}
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A page of the user's orders, as a list screen shows it again after a change. */
public final class PendingInfo {

	public ActionData status;
	public JSONObject page;

	public PendingInfo(String response) throws JSONException {
		page = new JSONObject(response);
		status = new ActionData(page.getJSONObject("StatusInfo"));
	}
}

/*
 * Parses the tracking JSON. StatusInfo is required. Each element of "items" becomes a LogisticItem
 * in array order, and a missing array leaves the list empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The shipment tracking answer: its status and the events, newest first. */
public final class LogisticResult {

	public ActionData status;
	public Body body = new Body();

	public LogisticResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		JSONArray items = json.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			// getJSONObject throws if an element is not an object, and that fails the whole parse.
			body.items.add(new LogisticItem(items.getJSONObject(i)));
		}
	}

	public static final class Body {
		public ArrayList<LogisticItem> items = new ArrayList<LogisticItem>();
	}
}

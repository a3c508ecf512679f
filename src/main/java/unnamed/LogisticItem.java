package unnamed;

import org.json.JSONObject;

/** One shipment event: its time (yyyy-MM-dd HH:mm:ss), text, and the date label the list gives it. */
public final class LogisticItem {

	public String time;
	public String content;
	public String label = "";

	public LogisticItem(JSONObject json) {
		time = json.optString("time");
		content = json.optString("content");
	}
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a sent chat message (WsMsgAdd): status and the message as stored. */
public final class MessageResult {

	public ActionData status;
	public MessageItem item;

	public MessageResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		JSONObject message = json.optJSONObject("item");
		if (message != null) {
			item = new MessageItem(message);
		}
	}
}

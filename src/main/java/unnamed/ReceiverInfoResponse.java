package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The user's receiver addresses (WsReceiverList): status, hasData and the receivers. */
public final class ReceiverInfoResponse implements Serializable {

	public ActionData status;
	public boolean hasData;
	public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

	/** An empty book, until the list is loaded. */
	public ReceiverInfoResponse() {
	}

	public ReceiverInfoResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		hasData = json.optBoolean("hasData");
		JSONArray array = json.optJSONArray("receivers");
		for (int i = 0; array != null && i < array.length(); i++) {
			receivers.add(new ReceiverInfo(array.getJSONObject(i)));
		}
	}
}

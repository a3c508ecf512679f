package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's receivers, sent on to the address list screen (extra "ReceiverInfo"). */
public final class ReceiverInfoResponse implements Serializable {

	public ActionData status;
	public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

	public ReceiverInfoResponse(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		JSONArray list = json.optJSONArray("receivers");
		for (int i = 0; list != null && i < list.length(); i++) {
			receivers.add(new ReceiverInfo(list.getJSONObject(i)));
		}
	}
}

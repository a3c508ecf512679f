/*
 * Parses a conversations page. StatusInfo is required, and a missing pageCount gives 0. Each
 * element of "items" becomes a ChatItem in order, and a missing array leaves the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of the user's conversations (WsMsgLastList): status, the rows and the page count. */
public final class MessageResponse implements Serializable {

	public ActionData status;
	public ArrayList<ChatItem> items = new ArrayList<ChatItem>();
	public int pageCount;

	public MessageResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		pageCount = json.optInt("pageCount");
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			// A non-object element makes getJSONObject throw, failing the whole parse.
			items.add(new ChatItem(list.getJSONObject(i)));
		}
	}
}

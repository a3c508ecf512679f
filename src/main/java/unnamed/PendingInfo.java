package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of the user's orders (the WsOrderList answer): its orders and the number of pages. */
public final class PendingInfo {

	public ActionData status;
	public ArrayList<OrderGroup> items = new ArrayList<OrderGroup>();
	public int pageCount;

	public PendingInfo(String response) throws JSONException {
		JSONObject page = new JSONObject(response);
		status = new ActionData(page.getJSONObject("StatusInfo"));
		JSONArray groups = page.optJSONArray("items");
		for (int i = 0; groups != null && i < groups.length(); i++) {
			items.add(new OrderGroup(groups.getJSONObject(i)));
		}
		pageCount = page.optInt("pageCount");
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One order of the order list: its shop, total, state, product lines and the actions it allows. */
public final class OrderGroup implements Serializable {

	public String title;
	public String price;
	public OrderStatus status;
	public int count;
	/** The shop's user id, for messages to it. */
	public String userId;
	public ArrayList<OrderItem> orders = new ArrayList<OrderItem>();
	public ArrayList<ActionItem> actions;

	public OrderGroup(JSONObject json) {
		title = json.optString("title");
		price = json.optString("price");
		status = new OrderStatus(json.optJSONObject("status") == null ? new JSONObject() : json.optJSONObject("status"));
		count = json.optInt("count");
		userId = json.optString("userId");
		JSONArray lines = json.optJSONArray("orders");
		for (int i = 0; lines != null && i < lines.length(); i++) {
			orders.add(new OrderItem(lines.optJSONObject(i)));
		}
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}

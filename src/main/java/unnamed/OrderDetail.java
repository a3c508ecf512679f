/*
 * Parses an order-detail response: the required StatusInfo object, then the optional items,
 * summary, invoiceInfo and actions. A missing summary or invoice object is parsed as an empty one,
 * so neither field is null and their strings read as empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One order's detail: its product lines (a line without sku is the summary footer), the summary,
 * the invoice and the order's actions.
 */
public final class OrderDetail {

	public ActionData status;
	public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	public Summary summary;
	public Invoice invoiceInfo;
	public ArrayList<ActionItem> actions;

	public OrderDetail(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		// getJSONObject throws JSONException when StatusInfo is missing, so no OrderDetail is
		// built from such a response.
		status = new ActionData(json.getJSONObject("StatusInfo"));
		JSONArray lines = json.optJSONArray("items");
		// A missing items array leaves the list empty rather than null.
		for (int i = 0; lines != null && i < lines.length(); i++) {
			items.add(new OrderItem(lines.getJSONObject(i)));
		}
		JSONObject s = json.optJSONObject("summary");
		summary = new Summary(s == null ? new JSONObject() : s);
		JSONObject v = json.optJSONObject("invoiceInfo");
		invoiceInfo = new Invoice(v == null ? new JSONObject() : v);
		actions = ActionItem.list(json.optJSONArray("actions"));
	}

	public static final class Summary {
		public String statusName;
		public String money;
		public String freight;

		Summary(JSONObject json) {
			statusName = json.optString("statusName");
			money = json.optString("money");
			freight = json.optString("freight");
		}
	}

	public static final class Invoice {
		public String invoice;
		public String tip;

		Invoice(JSONObject json) {
			invoice = json.optString("invoice");
			tip = json.optString("tip");
		}
	}
}

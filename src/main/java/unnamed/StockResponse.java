package unnamed;

import org.json.JSONObject;

/**
 * The answer of WsOrderStock (buy now): stock check for the count, and the fees for the receiver:
 * fee (freight for the receiver's region), freight and discount (for the count), extra.
 */
public final class StockResponse {

	public static final class Amount {
		public String amount;
	}

	public static final class Part {
		public int count;
		public Amount detail;
	}

	public static final class Label {
		public String label;
	}

	public static final class Extra {
		public Label value;
	}

	public ActionData status;
	public FeeInfo fee;
	public Part freight;
	public Part discount;
	public Extra extra;

	public StockResponse(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		fee = new FeeInfo(json.optJSONObject("fee") == null ? new JSONObject() : json.optJSONObject("fee"));
		freight = part(json.optJSONObject("freight"));
		discount = part(json.optJSONObject("discount"));
		if (discount == null) {
			discount = new Part();
		}
		JSONObject e = json.optJSONObject("extra");
		if (e != null && e.optJSONObject("value") != null) {
			extra = new Extra();
			extra.value = new Label();
			extra.value.label = e.getJSONObject("value").optString("label");
		}
	}

	private static Part part(JSONObject json) {
		if (json == null) {
			return null;
		}
		Part part = new Part();
		part.count = json.optInt("count");
		if (json.optJSONObject("detail") != null) {
			part.detail = new Amount();
			part.detail.amount = json.optJSONObject("detail").optString("amount");
		}
		return part;
	}
}

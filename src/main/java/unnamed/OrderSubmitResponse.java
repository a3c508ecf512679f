package unnamed;

import org.json.JSONObject;

/** The answer of WsOrderCartSubmit: status, whether the orders need paying and their ids (comma-separated). */
public final class OrderSubmitResponse {

	public ActionData status;
	public boolean needPay;
	public String tids;

	public OrderSubmitResponse(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		needPay = json.optBoolean("needPay");
		tids = json.optString("tids");
	}
}

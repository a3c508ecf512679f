package unnamed;

import org.json.JSONObject;

/** The answer of WsOrderSubmit (buy now): status, whether the order needs paying and its id. */
public final class SubmitOrderResponse {

	public ActionData result;
	public boolean needPay;
	public String tid;

	public SubmitOrderResponse(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		result = new ActionData(json.getJSONObject("StatusInfo"));
		needPay = json.optBoolean("needPay");
		tid = json.optString("tid");
	}
}

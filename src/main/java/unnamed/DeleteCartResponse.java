package unnamed;

import org.json.JSONObject;

/** The answer of WsShopCartDel: status and the cart's line count after the delete. */
public final class DeleteCartResponse {

	public ActionData status;
	public int cartCount;

	public DeleteCartResponse(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		cartCount = json.optInt("cartCount");
	}
}

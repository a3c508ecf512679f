package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The WsShopCartAdd answer: its status and the number of items now in the cart. */
public final class AddToCartResult {

	public ActionData status;
	public int count;

	public AddToCartResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		count = json.optInt("count");
	}
}

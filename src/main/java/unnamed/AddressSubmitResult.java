package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a new address (WsReceiverAdd): status and the new address's id. */
public final class AddressSubmitResult {

	public ActionData status;
	public int addressId;

	public AddressSubmitResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		addressId = json.optInt("addressId");
	}
}

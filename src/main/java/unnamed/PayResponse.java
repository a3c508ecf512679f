package unnamed;

import org.json.JSONObject;

/** The server's pay order: the order string handed to the payer and the key its answer is signed with. */
public final class PayResponse {

	public ActionData status;
	/** What the chosen payer takes: the wallet's order string or the card plugin's transaction number. */
	public String orderInfo;
	/** The payer's public key (X.509, Base64) that checks the signature of its answer. */
	public String signKey;

	public PayResponse(String response) throws Exception {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		orderInfo = json.optString("orderInfo");
		signKey = json.optString("signKey");
	}
}

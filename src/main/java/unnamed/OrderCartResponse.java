package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer of WsOrderCartConfirm (extra "WsOrderCartConfirmInfo"): the checkout of cart lines,
 * one group per seller with its item rows and its freight line, the receiver (if any) and the
 * cart's own action.
 */
public final class OrderCartResponse implements Serializable {

	/** A seller group's fee line: id, label and amount, and whether the amount counts (code > 0). */
	public static final class Fee implements Serializable {
		public int id;
		public int code;
		public String label;
		public String value;
	}

	public ActionData status;
	public String cartId;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public ActionItem actionItem;
	public String orderIdentity;
	public String symbol;
	public double goodsTotal;
	public ArrayList<CartItem> rows = new ArrayList<CartItem>();
	public ArrayList<Fee> fees = new ArrayList<Fee>();

	public OrderCartResponse(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		cartId = json.optString("cartId");
		hasReceiver = json.optBoolean("hasReceiver");
		if (json.optJSONObject("receiver") != null) {
			receiver = new ReceiverInfo(json.getJSONObject("receiver"));
		}
		if (json.optJSONObject("action") != null) {
			actionItem = new ActionItem(json.getJSONObject("action"));
		}
		orderIdentity = json.optString("orderIdentity");
		symbol = json.optString("symbol");
		goodsTotal = json.optDouble("goodsTotal", 0);
		JSONArray sellers = json.optJSONArray("sellers");
		for (int i = 0; sellers != null && i < sellers.length(); i++) {
			JSONObject seller = sellers.getJSONObject(i);
			rows.add(CartItem.seller(seller, i));
			JSONArray items = seller.getJSONArray("items");
			for (int j = 0; j < items.length(); j++) {
				rows.add(CartItem.item(items.getJSONObject(j), i));
			}
			JSONObject f = seller.optJSONObject("fee") == null ? new JSONObject() : seller.getJSONObject("fee");
			Fee fee = new Fee();
			fee.id = f.optInt("id");
			fee.code = f.optInt("code");
			fee.label = f.optString("label");
			fee.value = f.optString("value");
			fees.add(fee);
		}
	}
}

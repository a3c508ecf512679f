/*
 * Parses a buy-now confirm response into flat fields plus one Sku and a list of Shop entries. Only
 * StatusInfo is required; other keys fall back to empty strings, zero, false or null. The
 * top-level itemId and skuId are copied into the Sku so it carries its own ids.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The answer of WsOrderConfirm (buy now): the item and SKU with the count, its shop, the receiver and the fees. */
public final class OrderSubmitInfo implements Serializable {

	public static final class Price implements Serializable {
		public String amount;
	}

	public static final class Sku implements Serializable {
		public long itemId;
		public long skuId;
		public String name;
		public int stock;
		public int buyCount;
		public Price price;
	}

	public static final class Shop implements Serializable {
		public long uid;
		public long payUid;
		public String name;
	}

	public ActionData status;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public ActionItem receiverAction;
	public long itemId;
	public long specId;
	public String title;
	public String orderIdentity;
	public String symbol;
	public String deliver;
	public double freight;
	public Sku sku = new Sku();
	public ArrayList<Shop> shops = new ArrayList<Shop>();

	public OrderSubmitInfo(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		hasReceiver = json.optBoolean("hasReceiver");
		// receiver and receiverAction stay null when their objects are absent, whatever
		// hasReceiver says.
		if (json.optJSONObject("receiver") != null) {
			receiver = new ReceiverInfo(json.getJSONObject("receiver"));
		}
		if (json.optJSONObject("receiverAction") != null) {
			receiverAction = new ActionItem(json.getJSONObject("receiverAction"));
		}
		itemId = json.optLong("itemId");
		// The JSON key skuId is stored in specId.
		specId = json.optLong("skuId");
		title = json.optString("title");
		orderIdentity = json.optString("orderIdentity");
		symbol = json.optString("symbol");
		deliver = json.optString("deliver");
		freight = json.optDouble("freight", 0);
		// A missing sku object is read as an empty one, so every sku field below takes its
		// default.
		JSONObject s = json.optJSONObject("sku") == null ? new JSONObject() : json.getJSONObject("sku");
		sku.itemId = itemId;
		sku.skuId = specId;
		sku.name = s.optString("name");
		sku.stock = s.optInt("stock");
		// buyCount defaults to 1, not 0, when the key is missing.
		sku.buyCount = s.optInt("buyCount", 1);
		sku.price = new Price();
		// The price stays a string and defaults to "0".
		sku.price.amount = s.optString("price", "0");
		JSONArray list = json.optJSONArray("shops");
		// A missing shops array leaves the list empty; getJSONObject throws when an entry is not
		// an object.
		for (int i = 0; list != null && i < list.length(); i++) {
			Shop shop = new Shop();
			shop.uid = list.getJSONObject(i).optLong("uid");
			shop.payUid = list.getJSONObject(i).optLong("payUid");
			shop.name = list.getJSONObject(i).optString("name");
			shops.add(shop);
		}
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One product line of an order. The order list reads its picture, subtitle and ids; the order
 * detail reads the sku fields, price, count and the line's actions.
 */
public final class OrderItem implements Serializable {

	public String orderId = "";
	public String itemId = "";
	public String imageUrl = "";
	public String subtitle = "";
	public String sku;
	public String discountName = "";
	public String skuName = "";
	public String skuIntroduce = "";
	public Money price;
	public int buyCount;
	public ArrayList<ActionItem> actions;

	public OrderItem() {
	}

	public OrderItem(JSONObject json) {
		orderId = json.optString("orderId");
		itemId = json.optString("itemId");
		imageUrl = json.optString("imageUrl");
		subtitle = json.optString("subtitle");
		sku = json.has("sku") ? json.optString("sku") : null;
		discountName = json.optString("discountName");
		skuName = json.optString("skuName");
		skuIntroduce = json.optString("skuIntroduce");
		price = new Money(json.optDouble("price", 0));
		buyCount = json.optInt("buyCount");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}

package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A row of the cart list (a shop header when product is null, else one cart line) or of the
 * checkout list (a seller row when sellerName is set, else an item row of group groupId).
 */
public final class CartItem implements Serializable {

	/** One cart line's goods. */
	public static final class Product implements Serializable {
		public long itemId;
		public String title;
		public String spec;
		public String price;
		public String picture;
	}

	// cart list
	public boolean checked = true;
	public Product product;
	public int quantity;
	public long cartId;
	public String shopName;

	// checkout list
	public String sellerName;
	public double price;
	public String title;
	public int count;
	public String spec;
	public Comment statusInfo;
	public boolean expanded;
	public int groupId;
	public int tagType;
	public String tagText;
	public int flag;
	public String flagText;

	/** A shop header of the cart list. */
	public static CartItem header(String shopName) {
		CartItem row = new CartItem();
		row.shopName = shopName;
		return row;
	}

	/** A cart line of the cart list. */
	public static CartItem line(JSONObject json) {
		CartItem row = new CartItem();
		row.cartId = json.optLong("cartId");
		row.quantity = json.optInt("count");
		row.product = new Product();
		row.product.itemId = json.optLong("itemId");
		row.product.title = json.optString("title");
		row.product.spec = json.optString("spec");
		row.product.price = json.optString("price");
		row.product.picture = json.optString("picture");
		return row;
	}

	/** A seller row of the checkout list. */
	public static CartItem seller(JSONObject json, int groupId) {
		CartItem row = new CartItem();
		row.sellerName = json.optString("name");
		row.price = json.optDouble("price");
		row.groupId = groupId;
		return row;
	}

	/** An item row of the checkout list. */
	public static CartItem item(JSONObject json, int groupId) {
		CartItem row = new CartItem();
		row.title = json.optString("title");
		row.count = json.optInt("count");
		row.spec = json.optString("spec");
		row.statusInfo = new Comment(json.optString("status"));
		row.expanded = json.optBoolean("expanded");
		row.groupId = groupId;
		row.tagType = json.optInt("tagType");
		row.tagText = json.optString("tagText");
		row.flag = json.optInt("flag");
		row.flagText = json.optString("flagText");
		return row;
	}
}

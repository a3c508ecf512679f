/*
 * Parses a JSON response text into a tree of serializable objects: a required status block plus
 * optional item, banner, config and detail-action sections. A missing section is parsed from an
 * empty JSON object, so these fields end up as objects holding default values rather than null.
 * Item builds its price, SKUs, picture URLs and recent items in turn, and Banner builds its
 * picture list. A list stays empty when its array is absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WsItemDetails answer: the shop item (pictures, price, SKUs, favourites), the banner, the
 * page's config and the action behind its detail button.
 */
public final class WeShopItemInfo implements Serializable {

	public ActionData result;
	public Item item;
	public Banner banner;
	public Config config;
	public ActionItem detailAction;

	/**
	 * Throws JSONException if the text isn't a JSON object, if StatusInfo is missing, or if an
	 * array entry that should be an object isn't one.
	 */
	public WeShopItemInfo(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		result = new ActionData(json.getJSONObject("StatusInfo"));
		// The optJSONObject test returns an empty object when the key is absent or holds a
		// non-object, so the sub-parser still runs and gets its defaults.
		item = new Item(json.optJSONObject("item") == null ? new JSONObject() : json.getJSONObject("item"));
		banner = new Banner(json.optJSONObject("banner") == null ? new JSONObject() : json.getJSONObject("banner"));
		config = new Config(json.optJSONObject("config") == null ? new JSONObject() : json.getJSONObject("config"));
		detailAction = new ActionItem(json.optJSONObject("detailAction") == null ? new JSONObject() : json.getJSONObject("detailAction"));
	}

	public static final class Item implements Serializable {
		public long id;
		public long groupId;
		public String title;
		public String description;
		public ArrayList<String> pictures = new ArrayList<String>();
		public Price price;
		public ArrayList<Sku> skus = new ArrayList<Sku>();
		public boolean favorited;
		public int favoriteCount;
		public ArrayList<RecentItem> recentItems = new ArrayList<RecentItem>();

		/**
		 * Missing keys give 0, "" or false through the opt getters, so an empty object yields an
		 * item with id 0 and empty title and lists.
		 */
		Item(JSONObject json) throws JSONException {
			id = json.optLong("id");
			groupId = json.optLong("groupId");
			title = json.optString("title");
			description = json.optString("description");
			JSONArray array = json.optJSONArray("pictures");
			// The null check in the loop condition skips an absent array, and the list keeps its
			// empty initial value.
			for (int i = 0; array != null && i < array.length(); i++) {
				pictures.add(array.getString(i));
			}
			price = new Price(json.optJSONObject("price") == null ? new JSONObject() : json.getJSONObject("price"));
			array = json.optJSONArray("skus");
			for (int i = 0; array != null && i < array.length(); i++) {
				// getJSONObject(i) throws when an entry isn't an object, which fails the whole
				// parse.
				skus.add(new Sku(array.getJSONObject(i)));
			}
			favorited = json.optBoolean("favorited");
			favoriteCount = json.optInt("favoriteCount");
			array = json.optJSONArray("recentItems");
			for (int i = 0; array != null && i < array.length(); i++) {
				recentItems.add(new RecentItem(array.getJSONObject(i)));
			}
		}
	}

	/** The currency symbol and the item's lowest price. */
	public static final class Price implements Serializable {
		public String symbol;
		public double value;

		Price(JSONObject json) {
			symbol = json.optString("symbol");
			// An absent or non-numeric value gives 0, so a missing price object reads as 0.
			value = json.optDouble("value", 0);
		}
	}

	/** One buyable variant: its name, unit price and stock. */
	public static final class Sku implements Serializable {
		public long id;
		public String name;
		public double price;
		public int stock;

		Sku(JSONObject json) {
			id = json.optLong("id");
			name = json.optString("name");
			price = json.optDouble("price", 0);
			stock = json.optInt("stock");
		}
	}

	public static final class Banner implements Serializable {
		public ArrayList<PictureInfo> pictures = new ArrayList<PictureInfo>();

		/**
		 * Each entry must be a JSON object, or the constructor throws.
		 */
		Banner(JSONObject json) throws JSONException {
			JSONArray array = json.optJSONArray("pictures");
			for (int i = 0; array != null && i < array.length(); i++) {
				pictures.add(new PictureInfo(array.getJSONObject(i)));
			}
		}
	}

	public static final class Config implements Serializable {
		/** Whether the page shows the cart badge, loaded once the login is known. */
		public boolean showDetail;

		Config(JSONObject json) {
			showDetail = json.optBoolean("showDetail");
		}
	}
}

/*
 * Holds one grid cell parsed from JSON, with nested detail and banner parts. Each nested object is
 * built from an empty JSONObject when its key is missing, so its strings read as empty strings and
 * its flags as false, never null. Banner is the one exception and stays null when absent. The
 * no-argument constructor keeps the empty defaults for items made in code, such as the footer
 * subclass.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A grid cell or banner: picture, HTML title and subtitle, its actions. JSON keys are the field names. */
public class GridItem implements Serializable {

	/**
	 * Empty-string defaults let callers call equals on these fields even for items that were not
	 * built from JSON.
	 */
	public String id = "";
	public String imageUrl = "";
	public String title = "";
	public String subtitle = "";
	public Banner banner;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** The place a map list shows for the cell. */
	public Detail detail = new Detail(new JSONObject());

	public GridItem() {
	}

	public GridItem(JSONObject json) {
		id = json.optString("id");
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		JSONObject b = json.optJSONObject("banner");
		// Left null when the key is absent, so readers must check banner before using it.
		banner = b == null ? null : new Banner(b);
		actions = ActionItem.list(json.optJSONArray("actions"));
		detail = new Detail(json.optJSONObject("detail") == null ? new JSONObject() : json.optJSONObject("detail"));
	}

	/**
	 * All four parts are always built, so a caller can read something like
	 * detail.postInfo.imageUrl without null checks.
	 */
	public static final class Detail implements Serializable {
		public MapItem mapItem;
		/** What a shake page's card shows: an item, a marked item, or a post (or its picture). */
		public ItemInfo itemInfo;
		public MarkedInfo markedInfo;
		public PostInfo postInfo;

		Detail(JSONObject json) {
			mapItem = new MapItem(json.optJSONObject("mapItem") == null ? new JSONObject() : json.optJSONObject("mapItem"));
			itemInfo = new ItemInfo(json.optJSONObject("itemInfo") == null ? new JSONObject() : json.optJSONObject("itemInfo"));
			markedInfo = new MarkedInfo(json.optJSONObject("markedInfo") == null ? new JSONObject() : json.optJSONObject("markedInfo"));
			postInfo = new PostInfo(json.optJSONObject("postInfo") == null ? new JSONObject() : json.optJSONObject("postInfo"));
		}
	}

	public static final class ItemInfo implements Serializable {
		public String imageUrl;
		public String title;
		public String extraText;

		ItemInfo(JSONObject json) {
			imageUrl = json.optString("imageUrl");
			title = json.optString("title");
			extraText = json.optString("extraText");
		}
	}

	public static final class MarkedInfo implements Serializable {
		public String imageUrl;
		public String title;
		public boolean marked;
		public String firstText;
		public String secondText;

		MarkedInfo(JSONObject json) {
			imageUrl = json.optString("imageUrl");
			title = json.optString("title");
			// optBoolean gives false when marked is missing.
			marked = json.optBoolean("marked");
			firstText = json.optString("firstText");
			secondText = json.optString("secondText");
		}
	}

	public static final class PostInfo implements Serializable {
		public String iconUrl;
		public String name;
		public String text;
		public String imageUrl;

		PostInfo(JSONObject json) {
			iconUrl = json.optString("iconUrl");
			name = json.optString("name");
			text = json.optString("text");
			imageUrl = json.optString("imageUrl");
		}
	}

	/** How a gallery shows the cell: type 1 is a priced banner. */
	public static final class Banner implements Serializable {
		/**
		 * optInt gives 0 when type is missing, so such a banner is not type 1.
		 */
		public int type;
		public BannerInfo info;

		Banner(JSONObject json) {
			type = json.optInt("type");
			info = new BannerInfo(json.optJSONObject("info") == null ? new JSONObject() : json.optJSONObject("info"));
		}
	}

	public static final class BannerInfo implements Serializable {
		public String imageUrl;
		public String title;
		public String price;
		public String originalPrice;

		BannerInfo(JSONObject json) {
			imageUrl = json.optString("imageUrl");
			title = json.optString("title");
			price = json.optString("price");
			originalPrice = json.optString("originalPrice");
		}
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A grid cell or banner: picture, HTML title and subtitle, its actions. JSON keys are the field names. */
public class GridItem implements Serializable {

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
		banner = b == null ? null : new Banner(b);
		actions = ActionItem.list(json.optJSONArray("actions"));
		detail = new Detail(json.optJSONObject("detail") == null ? new JSONObject() : json.optJSONObject("detail"));
	}

	public static final class Detail implements Serializable {
		public MapItem mapItem;

		Detail(JSONObject json) {
			mapItem = new MapItem(json.optJSONObject("mapItem") == null ? new JSONObject() : json.optJSONObject("mapItem"));
		}
	}

	/** How a gallery shows the cell: type 1 is a priced banner. */
	public static final class Banner implements Serializable {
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

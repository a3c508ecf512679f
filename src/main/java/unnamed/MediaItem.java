package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One entry of a module page block: a picture and a title (HTML) with the actions a tap runs. */
public final class MediaItem implements Serializable {

	public String title;
	public String imageUrl;
	public ArrayList<ActionItem> items;
	public Link link;

	public MediaItem(JSONObject json) {
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		items = ActionItem.list(json.optJSONArray("items"));
		link = new Link(json.optJSONObject("link"));
	}

	/** The title as plain text. */
	@Override
	public String toString() {
		return android.text.Html.fromHtml(title).toString();
	}

	/** The entries of a JSON array. */
	static ArrayList<MediaItem> list(JSONArray array) {
		ArrayList<MediaItem> list = new ArrayList<MediaItem>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new MediaItem(array.optJSONObject(i)));
		}
		return list;
	}

	/** What the entry links to; type 2 is a page, whose cover picture stands in for a missing one. */
	public static final class Link implements Serializable {
		public int type;
		public Target target;

		Link(JSONObject json) {
			if (json != null) {
				type = json.optInt("type");
				target = json.has("target") ? new Target(json.optJSONObject("target")) : null;
			}
		}
	}

	public static final class Target implements Serializable {
		public Image image;
		public String imageUrl;

		Target(JSONObject json) {
			imageUrl = json.optString("imageUrl");
			image = json.has("image") ? new Image(json.optJSONObject("image")) : null;
		}
	}

	public static final class Image implements Serializable {
		public String url;

		Image(JSONObject json) {
			url = json.optString("url");
		}
	}
}

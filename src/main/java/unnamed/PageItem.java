package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A post, or a row of a post's lists (a comment, a repost): its author, text parts, picture or
 * quoted post, summary and counters. Rows other than posts carry their label in text.
 */
public class PageItem implements Serializable {

	public PersonProfile author;
	public ArrayList<ContentItem> contents = new ArrayList<ContentItem>();
	public Image image;
	public PageItem quoted;
	public String summary = "";
	public int commentCount;
	public int shareCount;
	public String text = "";
	/** Opens the post itself (rows of a person's list). */
	public ActionItem action;

	/** A picture: its URL and the id the picture viewer takes. */
	public static final class Image implements Serializable {
		public String url;
		public String sourceId;

		Image(JSONObject json) {
			url = json.optString("url");
			sourceId = json.optString("sourceId");
		}
	}

	protected PageItem(String text) {
		this.text = text;
	}

	public PageItem(JSONObject json) {
		author = json.optJSONObject("author") != null ? new PersonProfile(json.optJSONObject("author")) : null;
		JSONArray parts = json.optJSONArray("contents");
		for (int i = 0; parts != null && i < parts.length(); i++) {
			contents.add(new ContentItem(parts.optJSONObject(i)));
		}
		image = json.optJSONObject("image") != null ? new Image(json.optJSONObject("image")) : null;
		quoted = json.optJSONObject("quoted") != null ? new PageItem(json.optJSONObject("quoted")) : null;
		summary = json.optString("summary");
		commentCount = json.optInt("commentCount");
		shareCount = json.optInt("shareCount");
		action = json.optJSONObject("action") != null ? new ActionItem(json.optJSONObject("action")) : null;
	}

	/** The row as a line of text: the author's name and the text parts, or the row's label. */
	@Override
	public String toString() {
		StringBuilder line = new StringBuilder(author == null ? text : contents.isEmpty() ? author.name : author.name + ": ");
		for (ContentItem part : contents) {
			line.append(part.content);
		}
		return line.toString();
	}

	/** The rows of a JSON array. */
	static ArrayList<PageItem> list(JSONArray array) {
		ArrayList<PageItem> items = new ArrayList<PageItem>();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new PageItem(array.optJSONObject(i)));
		}
		return items;
	}
}

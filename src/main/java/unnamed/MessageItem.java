package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One chat message: mine or the other's, avatar, text, time ("yyyy-MM-dd HH:mm:ss"), and a linked
 * message (linkId, title) shown in the detail panel. Id 0 is the "load earlier" row.
 */
public final class MessageItem implements Serializable {

	public long id;
	public boolean mine;
	public String avatarUrl = "";
	public String content = "";
	public String time = "";
	public long linkId;
	public String title = "";

	public MessageItem() {
	}

	public MessageItem(JSONObject json) {
		id = json.optLong("id");
		mine = json.optBoolean("mine");
		avatarUrl = json.optString("avatarUrl");
		content = json.optString("content");
		time = json.optString("time");
		linkId = json.optLong("linkId");
		title = json.optString("title");
	}
}

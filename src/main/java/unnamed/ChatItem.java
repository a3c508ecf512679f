package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A conversation row: the other user (id, title, avatar), unread count, last message and its time. */
public final class ChatItem implements Serializable {

	public long id;
	public String title = "";
	public int unreadCount;
	public String subtitle = "";
	public String time = "";
	public String avatarUrl = "";

	public ChatItem(JSONObject json) {
		id = json.optLong("id");
		title = json.optString("title");
		unreadCount = json.optInt("unreadCount");
		subtitle = json.optString("subtitle");
		time = json.optString("time");
		avatarUrl = json.optString("avatarUrl");
	}
}

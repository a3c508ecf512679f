package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A comment on an item or a post: its writer (avatar, nickname, VIP level), text, time and up to
 * nine pictures; replyEnabled shows the remove link. A cart line's status text is one too.
 */
public final class Comment implements Serializable {

	public long commentId;
	public long userId;
	public String nickname = "";
	public String avatar = "";
	public String content = "";
	public String time = "";
	public int vipLevel;
	public boolean replyEnabled;
	public ArrayList<String> pictures = new ArrayList<String>();

	public Comment(String text) {
		content = text;
	}

	public Comment(JSONObject json) {
		commentId = json.optLong("commentId");
		userId = json.optLong("userId");
		nickname = json.optString("nickname");
		avatar = json.optString("avatar");
		content = json.optString("content");
		time = json.optString("time");
		vipLevel = json.optInt("vipLevel");
		replyEnabled = json.optBoolean("replyEnabled");
		JSONArray pics = json.optJSONArray("pictures");
		for (int i = 0; pics != null && i < pics.length(); i++) {
			pictures.add(pics.optString(i));
		}
	}

	public String getText() {
		return content;
	}
}

package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The messages area: comments per item or post (pages newest first, posting, replies, removing
 * one's own), and chat messages per user pair (the conversation list with unread counts, a chat's
 * pages newest first, which reading marks read, and sending).
 */
final class MessagesArea implements StubServer.Area {

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject state = server.state();
		switch (name) {
		case "WsCommentList":
			return commentList(state, q, user);
		case "WsCommentAdd":
		case "WsCommentDel":
		case "WsMsgLastList":
		case "WsMsgList":
		case "WsMsgAdd":
			break;
		default:
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Please log in first");
		}
		String me = user.getString("userId");
		switch (name) {
		case "WsCommentAdd": {
			String content = q.getOrDefault("Content", "").trim();
			if (content.isEmpty()) {
				return StubServer.status(false, "Please write a comment");
			}
			JSONArray list = comments(state, q.getOrDefault("TargetID", ""));
			long id = state.getLong("nextCommentId");
			state.put("nextCommentId", id + 1);
			JSONObject comment = new JSONObject().put("commentId", id).put("userId", Long.parseLong(me)).put("content", content).put("time", now())
					.put("replyId", Long.parseLong(q.getOrDefault("ReplyID", "0"))).put("replyUserId", Long.parseLong(q.getOrDefault("ReplyUID", "0")))
					.put("parentId", Long.parseLong(q.getOrDefault("ParentID", "0"))).put("pictures", new JSONArray());
			list.put(comment);
			return StubServer.status(true, "").put("comment", comment(state, comment, me));
		}
		case "WsCommentDel": {
			String id = q.getOrDefault("CommentID", "");
			JSONObject all = state.getJSONObject("comments");
			for (java.util.Iterator<String> keys = all.keys(); keys.hasNext();) {
				JSONArray list = all.getJSONArray(keys.next());
				for (int i = 0; i < list.length(); i++) {
					if (list.getJSONObject(i).optString("commentId").equals(id)) {
						if (!list.getJSONObject(i).optString("userId").equals(me)) {
							return StubServer.status(false, "You can only remove your own comments");
						}
						list.remove(i);
						return StubServer.status(true, "Comment removed");
					}
				}
			}
			return StubServer.status(false, "No such comment: " + id);
		}
		case "WsMsgLastList": {
			Map<String, JSONObject> last = new LinkedHashMap<String, JSONObject>();
			Map<String, Integer> unread = new LinkedHashMap<String, Integer>();
			JSONArray messages = state.getJSONArray("messages");
			for (int i = 0; i < messages.length(); i++) {
				JSONObject m = messages.getJSONObject(i);
				String other = me.equals(m.getString("from")) ? m.getString("to") : me.equals(m.getString("to")) ? m.getString("from") : null;
				if (other == null) {
					continue;
				}
				if (!last.containsKey(other) || last.get(other).getString("time").compareTo(m.getString("time")) <= 0) {
					last.put(other, m);
				}
				unread.put(other, unread.getOrDefault(other, 0) + (me.equals(m.getString("to")) && !m.optBoolean("read") ? 1 : 0));
			}
			List<String> others = new ArrayList<String>(last.keySet());
			others.sort((a, b) -> last.get(b).optString("time").compareTo(last.get(a).optString("time")));
			JSONArray items = new JSONArray();
			int size = pageSize(q, 20);
			int page = page(q);
			for (int i = (page - 1) * size; i < Math.min(others.size(), page * size); i++) {
				String other = others.get(i);
				JSONObject profile = profile(state, other);
				items.put(new JSONObject().put("id", Long.parseLong(other)).put("title", profile.getString("nickname")).put("avatarUrl", profile.optString("avatar"))
						.put("unreadCount", unread.get(other)).put("subtitle", last.get(other).getString("content")).put("time", last.get(other).getString("time")));
			}
			return StubServer.status(true, "").put("items", items).put("pageCount", (others.size() + size - 1) / size);
		}
		case "WsMsgList": {
			String other = q.getOrDefault("toUID", "");
			List<JSONObject> chat = chat(state, me, other);
			int size = pageSize(q, 10);
			int page = page(q);
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(chat.size(), page * size); i++) {
				JSONObject m = chat.get(i);
				if (me.equals(m.getString("to"))) {
					m.put("read", true);
				}
				items.put(message(state, m, me));
			}
			return StubServer.status(true, "").put("items", items)
					.put("paging", new JSONObject().put("page", page).put("pageCount", (chat.size() + size - 1) / size));
		}
		default: {
			String other = q.getOrDefault("toUID", "");
			String text = q.getOrDefault("Msg", "").trim();
			if (other.isEmpty() || other.equals(me)) {
				return StubServer.status(false, "No one to send it to");
			}
			if (text.isEmpty()) {
				return StubServer.status(false, "Please write a message");
			}
			long id = state.getLong("nextMessageId");
			state.put("nextMessageId", id + 1);
			JSONObject m = new JSONObject().put("id", id).put("from", me).put("to", other).put("content", text).put("time", now());
			state.getJSONArray("messages").put(m);
			return StubServer.status(true, "").put("item", message(state, m, me));
		}
		}
	}

	/** A page of a target's comments, newest first; the guest may read them. */
	private static JSONObject commentList(JSONObject state, Map<String, String> q, JSONObject user) throws JSONException {
		JSONArray list = comments(state, q.getOrDefault("TargetID", ""));
		int size = pageSize(q, 20);
		int page = page(q);
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(list.length(), page * size); i++) {
			out.put(comment(state, list.getJSONObject(list.length() - 1 - i), user == null ? "" : user.getString("userId")));
		}
		return StubServer.status(true, "").put("comments", out).put("pageCount", (list.length() + size - 1) / size);
	}

	private static JSONArray comments(JSONObject state, String target) throws JSONException {
		JSONObject all = state.getJSONObject("comments");
		if (!all.has(target)) {
			all.put(target, new JSONArray());
		}
		return all.getJSONArray(target);
	}

	private static JSONObject comment(JSONObject state, JSONObject c, String me) throws JSONException {
		JSONObject profile = profile(state, c.getString("userId"));
		return new JSONObject().put("commentId", c.getLong("commentId")).put("userId", c.getLong("userId")).put("nickname", profile.getString("nickname"))
				.put("avatar", profile.optString("avatar")).put("vipLevel", profile.optInt("vipLevel")).put("content", c.getString("content"))
				.put("time", c.getString("time")).put("pictures", c.optJSONArray("pictures") == null ? new JSONArray() : c.getJSONArray("pictures"))
				.put("replyEnabled", c.getString("userId").equals(me));
	}

	/** The messages between two users, newest first. */
	private static List<JSONObject> chat(JSONObject state, String me, String other) throws JSONException {
		List<JSONObject> chat = new ArrayList<JSONObject>();
		JSONArray messages = state.getJSONArray("messages");
		for (int i = 0; i < messages.length(); i++) {
			JSONObject m = messages.getJSONObject(i);
			if (me.equals(m.getString("from")) && other.equals(m.getString("to")) || other.equals(m.getString("from")) && me.equals(m.getString("to"))) {
				chat.add(m);
			}
		}
		chat.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
		return chat;
	}

	private static JSONObject message(JSONObject state, JSONObject m, String me) throws JSONException {
		JSONObject link = m.has("linkId") ? StubServer.find(state.getJSONArray("messages"), "id", m.getString("linkId")) : null;
		return new JSONObject().put("id", m.getLong("id")).put("mine", me.equals(m.getString("from"))).put("avatarUrl", profile(state, m.getString("from")).optString("avatar"))
				.put("content", m.getString("content")).put("time", m.getString("time")).put("linkId", m.optLong("linkId"))
				.put("title", link == null ? "" : link.getString("content"));
	}

	private static JSONObject profile(JSONObject state, String userId) throws JSONException {
		JSONObject profile = state.getJSONObject("profiles").optJSONObject(userId);
		return profile != null ? profile : new JSONObject().put("nickname", "User " + userId);
	}

	private static int page(Map<String, String> q) {
		return Math.max(1, Integer.parseInt(q.getOrDefault("Page", "1")));
	}

	private static int pageSize(Map<String, String> q, int fallback) {
		int size = Integer.parseInt(q.getOrDefault("PageSize", "0"));
		return size > 0 ? size : fallback;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}

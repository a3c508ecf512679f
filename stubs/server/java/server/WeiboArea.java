package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The post and person pages: /action/Detail with PostID (a post, its reposts and comments) or
 * PersonID (a person and one of their lists), /action/DetailList for the next pages of a post's
 * lists. Data under "weibo" in seed-weibo.json: people, and posts whose text parts may name a
 * person or a post.
 */
final class WeiboArea implements StubServer.Area {

	static final int WEIBO_DETAIL = 282;
	static final int PERSON_DETAIL = 283;
	/** Rows a list page holds; a person page shows this many before "more". */
	static final int PAGE_SIZE = 3;

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject weibo = server.state().getJSONObject("weibo");
		if ("Detail".equals(name) && q.containsKey("PostID")) {
			JSONObject post = weibo.getJSONObject("posts").optJSONObject(q.get("PostID"));
			if (post == null || post.optBoolean("hidden")) {
				JSONObject answer = StubServer.status(false, post == null ? "No such post: " + q.get("PostID") : "This post is hidden for now");
				answer.getJSONObject("StatusInfo").put("actions", new JSONArray().put(new JSONObject().put("label", "Home").put("type", 3)));
				return answer;
			}
			String id = q.get("PostID");
			JSONObject body = new JSONObject().put("page", page(weibo, id))
					.put("firstTab", list(weibo, id, "reposts", 1)).put("secondTab", list(weibo, id, "comments", 1))
					.put("commentAction", new JSONObject().put("label", "Comment").put("type", 3).put("actionId", 613).put("actionParam", "&PostID=" + id));
			if (!post.optBoolean("noRepost")) {
				body.put("repostAction", new JSONObject().put("label", "Repost").put("type", 3).put("actionId", 614).put("actionParam", "&PostID=" + id));
			}
			return StubServer.status(true, "").put("detail", new JSONObject().put("body", body));
		}
		if ("Action".equals(name) && java.util.List.of("616", "617", "618").contains(q.get("ActionID"))) {
			return act(weibo, q, user);
		}
		if ("Detail".equals(name) && q.containsKey("PersonID")) {
			return person(weibo, q, user);
		}
		if ("DetailList".equals(name) && weibo.getJSONObject("posts").has(q.getOrDefault("PostID", ""))) {
			int page = Integer.parseInt(q.getOrDefault("Page", "1"));
			return StubServer.status(true, "").put("pageList", list(weibo, q.get("PostID"), q.getOrDefault("List", ""), page)).put("page", page);
		}
		return null;
	}

	/** 616 adds the user's repost to PostID's reposts, 617 the user's comment to its comments; 618 makes the user follow PersonID. */
	private static JSONObject act(JSONObject weibo, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject post = weibo.getJSONObject("posts").optJSONObject(q.getOrDefault("PostID", ""));
		JSONObject person = weibo.getJSONObject("people").optJSONObject(q.getOrDefault("PersonID", ""));
		String message;
		if (user == null) {
			return StubServer.status(false, "Please log in first");
		} else if ("617".equals(q.get("ActionID")) && post != null && !q.getOrDefault("comment", "").isEmpty()) {
			post.getJSONArray("comments").put(new JSONObject().put("author", user.getString("userId")).put("text", q.get("comment")));
			message = "Comment sent";
		} else if ("616".equals(q.get("ActionID")) && post != null) {
			post.getJSONArray("reposts").put(new JSONObject().put("author", user.getString("userId")).put("text", q.getOrDefault("comment", "")));
			message = "Repost sent";
		} else if ("618".equals(q.get("ActionID")) && person != null) {
			if (!person.getJSONArray("followers").toString().contains("\"" + user.getString("userId") + "\"")) {
				person.getJSONArray("followers").put(user.getString("userId"));
				weibo.getJSONObject("people").getJSONObject(user.getString("userId")).getJSONArray("following").put(q.get("PersonID"));
			}
			message = "You follow " + person.getString("name");
		} else {
			return StubServer.status(false, post == null && person == null ? "No such post or person" : "Please write a comment");
		}
		JSONObject answer = StubServer.status(true, message).put("code", 1);
		answer.getJSONObject("StatusInfo").put("returnCode", message);
		return answer;
	}

	/** A post as the page shows it: author, text parts with their links, picture or quoted post. */
	private static JSONObject page(JSONObject weibo, String id) throws JSONException {
		JSONObject post = weibo.getJSONObject("posts").getJSONObject(id);
		JSONObject page = new JSONObject().put("author", author(weibo, post.getString("author"))).put("contents", parts(post.getJSONArray("contents")))
				.put("summary", post.optString("summary")).put("commentCount", post.getJSONArray("comments").length())
				.put("shareCount", post.getJSONArray("reposts").length()).put("action", open(WEIBO_DETAIL, "&PostID=" + id, "Post"));
		if (post.has("image")) {
			page.put("image", new JSONObject().put("url", post.getString("image")).put("sourceId", post.getString("image")));
		}
		if (post.has("quoted")) {
			page.put("quoted", page(weibo, post.getString("quoted")));
		}
		return page;
	}

	/** Text parts; a part that names a person or a post links to its page. */
	private static JSONArray parts(JSONArray seed) throws JSONException {
		JSONArray parts = new JSONArray();
		for (int i = 0; i < seed.length(); i++) {
			JSONObject part = seed.getJSONObject(i);
			JSONObject out = new JSONObject().put("content", part.getString("text"));
			if (part.has("person")) {
				out.put("actions", new JSONArray().put(open(PERSON_DETAIL, "&PersonID=" + part.getString("person"), part.getString("text"))));
			} else if (part.has("post")) {
				out.put("actions", new JSONArray().put(open(WEIBO_DETAIL, "&PostID=" + part.getString("post"), part.getString("text"))));
			}
			parts.put(out);
		}
		return parts;
	}

	/** One page of a post's reposts or comments; nextPage names the list while pages remain. */
	private static JSONObject list(JSONObject weibo, String id, String which, int page) throws JSONException {
		JSONArray all = weibo.getJSONObject("posts").getJSONObject(id).optJSONArray(which);
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; all != null && i < Math.min(all.length(), page * PAGE_SIZE); i++) {
			JSONObject row = all.getJSONObject(i);
			items.put(new JSONObject().put("author", author(weibo, row.getString("author")))
					.put("contents", new JSONArray().put(new JSONObject().put("content", row.getString("text")))));
		}
		JSONObject list = new JSONObject().put("items", items);
		if (all != null && all.length() > page * PAGE_SIZE) {
			list.put("nextPage", "PostID=" + id + "&List=" + which);
		}
		return list;
	}

	/** A person as a post's author: name, avatar and the action that opens their page. */
	private static JSONObject author(JSONObject weibo, String id) throws JSONException {
		JSONObject person = weibo.getJSONObject("people").getJSONObject(id);
		return new JSONObject().put("name", person.getString("name")).put("avatarUrl", person.getString("avatarUrl"))
				.put("action", open(PERSON_DETAIL, "&PersonID=" + id, person.getString("name")));
	}

	/** A person page with one of their lists (List = posts, followers or following). */
	private static JSONObject person(JSONObject weibo, Map<String, String> q, JSONObject user) throws JSONException {
		String id = q.get("PersonID");
		JSONObject person = weibo.getJSONObject("people").optJSONObject(id);
		if (person == null) {
			return StubServer.status(false, "No such person: " + id);
		}
		JSONArray posts = new JSONArray();
		JSONObject all = weibo.getJSONObject("posts");
		for (int i = 0; i < all.names().length(); i++) {
			String postId = all.names().getString(i);
			if (all.getJSONObject(postId).getString("author").equals(id)) {
				posts.put(postId);
			}
		}
		JSONArray followers = person.getJSONArray("followers");
		JSONArray following = person.getJSONArray("following");
		String which = q.getOrDefault("List", "posts");
		JSONArray chosen = "followers".equals(which) ? followers : "following".equals(which) ? following : posts;
		boolean whole = "1".equals(q.get("All"));
		JSONArray items = new JSONArray();
		for (int i = 0; i < chosen.length() && (whole || i < PAGE_SIZE); i++) {
			if (chosen == posts) {
				StringBuilder text = new StringBuilder();
				JSONArray parts = all.getJSONObject(posts.getString(i)).getJSONArray("contents");
				for (int j = 0; j < parts.length(); j++) {
					text.append(parts.getJSONObject(j).getString("text"));
				}
				items.put(new JSONObject().put("contents", new JSONArray().put(new JSONObject().put("content", text)))
						.put("action", open(WEIBO_DETAIL, "&PostID=" + posts.getString(i), "Post")));
			} else {
				items.put(new JSONObject().put("author", author(weibo, chosen.getString(i)))
						.put("action", open(PERSON_DETAIL, "&PersonID=" + chosen.getString(i), "Person")));
			}
		}
		JSONObject itemList = new JSONObject().put("items", items);
		if (!whole && chosen.length() > PAGE_SIZE) {
			itemList.put("moreAction", open(PERSON_DETAIL, "&PersonID=" + id + "&List=" + which + "&All=1", "More"));
		}
		JSONObject profile = new JSONObject().put("name", person.getString("name")).put("avatarUrl", person.getString("avatarUrl"))
				.put("female", person.optBoolean("female")).put("summary", person.optString("summary")).put("remark", person.optString("remark"))
				.put("leftStat", stat(id, posts.length(), "Posts", "posts")).put("middleStat", stat(id, followers.length(), "Followers", "followers"))
				.put("rightStat", stat(id, following.length(), "Following", "following"));
		JSONObject header = new JSONObject().put("profile", profile)
				.put("primaryButton", new JSONObject().put("text", "Send message").put("active", true)
						.put("action", new JSONObject().put("label", "Send message").put("type", 3).put("actionId", 611).put("actionParam", "&PersonID=" + id)))
				// Following needs a signed-in user.
				.put("secondaryButton", new JSONObject().put("text", "Follow").put("active", user != null)
						.put("action", new JSONObject().put("label", "Follow").put("type", 3).put("actionId", 618).put("actionParam", "&PersonID=" + id).put("uiControl", 6)));
		JSONObject detail = new JSONObject().put("header", header).put("itemList", itemList);
		return StubServer.status(true, "").put("detail", new JSONObject().put("personDetail", detail));
	}

	private static JSONObject stat(String id, int count, String label, String list) throws JSONException {
		return new JSONObject().put("count", count).put("label", label).put("action", open(PERSON_DETAIL, "&PersonID=" + id + "&List=" + list, label));
	}

	private static JSONObject open(int type, String param, String label) throws JSONException {
		return new JSONObject().put("type", type).put("actionParam", param).put("label", label).put("keepHistory", true);
	}
}

/*
 * Parses one response into its status, page count and comments. A missing comments array gives an
 * empty list and a missing pageCount gives 0, while malformed JSON or a missing StatusInfo throws
 * JSONException.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of comments (WsCommentList): status, the comments and the page count. */
public final class CommentResult implements Serializable {

	public ActionData status;
	public ArrayList<Comment> comments = new ArrayList<Comment>();
	public int pageCount;

	public CommentResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		pageCount = json.optInt("pageCount");
		JSONArray list = json.optJSONArray("comments");
		for (int i = 0; list != null && i < list.length(); i++) {
			comments.add(new Comment(list.getJSONObject(i)));
		}
	}
}

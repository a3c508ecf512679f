package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a posted comment (WsCommentAdd): status and the new comment. */
public final class CommentSendResult {

	public ActionData status;
	public Comment comment;

	public CommentSendResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		JSONObject item = json.optJSONObject("comment");
		if (item != null) {
			comment = new Comment(item);
		}
	}
}

package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A post page: the post, its two lists (first tab: reposts, counted as shares; second tab:
 * comments) and the comment and repost actions, null when the post offers none.
 */
public final class WeiboDetail implements Serializable {

	public PageItem page;
	public PageList firstTab;
	public PageList secondTab;
	public ActionItem commentAction;
	public ActionItem repostAction;

	public WeiboDetail(JSONObject json) {
		page = json.optJSONObject("page") != null ? new PageItem(json.optJSONObject("page")) : null;
		firstTab = json.optJSONObject("firstTab") != null ? new PageList(json.optJSONObject("firstTab")) : null;
		secondTab = json.optJSONObject("secondTab") != null ? new PageList(json.optJSONObject("secondTab")) : null;
		commentAction = json.optJSONObject("commentAction") != null ? new ActionItem(json.optJSONObject("commentAction")) : null;
		repostAction = json.optJSONObject("repostAction") != null ? new ActionItem(json.optJSONObject("repostAction")) : null;
	}
}

/*
 * Parses a list-page JSON answer into status, rows and page number. StatusInfo is required, so its
 * absence throws JSONException; a missing page gives 0.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of a list page (ApiClient.fetchListPage): status, the rows and the page number. */
public final class ListResult implements Serializable {

	public ActionData status;
	public Content content;
	public PageInfo pageInfo;

	public static final class Content implements Serializable {
		public PageList pageList;
	}

	public static final class PageInfo implements Serializable {
		public int page;
	}

	public ListResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		content = new Content();
		// A missing or non-object pageList becomes an empty JSONObject, so PageList is always
		// built from a non-null object.
		content.pageList = new PageList(json.optJSONObject("pageList") == null ? new JSONObject() : json.optJSONObject("pageList"));
		pageInfo = new PageInfo();
		pageInfo.page = json.optInt("page");
	}
}

/*
 * Parses a response into its status and a single Detail. Malformed JSON or a missing StatusInfo
 * throws JSONException to the caller.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The answer of ApiClient.loadDetail: its status and the page it names (commodity list, post or person). */
public final class DetailResult implements Serializable {

	public ActionData status;
	public Detail detail;

	public DetailResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		// A missing detail object is parsed as an empty one, so detail is never null after
		// construction.
		detail = new Detail(json.optJSONObject("detail") == null ? new JSONObject() : json.getJSONObject("detail"));
	}

	public static final class Detail implements Serializable {
		public String title;
		public ArrayList<CommodityItem> content = new ArrayList<CommodityItem>();
		/** A post page. */
		public WeiboDetail body;
		/** A person page. */
		public PersonDetail personDetail;

		Detail(JSONObject json) throws JSONException {
			title = json.optString("title");
			JSONArray array = json.optJSONArray("content");
			for (int i = 0; array != null && i < array.length(); i++) {
				content.add(new CommodityItem(array.getJSONObject(i)));
			}
			// body and personDetail are built only when their JSON objects are present and stay
			// null otherwise; a missing content array leaves the commodity list empty.
			body = json.optJSONObject("body") != null ? new WeiboDetail(json.optJSONObject("body")) : null;
			personDetail = json.optJSONObject("personDetail") != null ? new PersonDetail(json.optJSONObject("personDetail")) : null;
		}
	}
}

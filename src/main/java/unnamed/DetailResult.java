package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of a detail page (ApiClient.loadDetail): its status and the page it names. */
public final class DetailResult implements Serializable {

	public ActionData status;
	public Detail detail;

	public static final class Detail implements Serializable {
		/** A post page. */
		public WeiboDetail body;
		/** A person page. */
		public PersonDetail personDetail;

		Detail(JSONObject json) {
			body = json.optJSONObject("body") != null ? new WeiboDetail(json.optJSONObject("body")) : null;
			personDetail = json.optJSONObject("personDetail") != null ? new PersonDetail(json.optJSONObject("personDetail")) : null;
		}
	}

	public DetailResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		detail = new Detail(json.optJSONObject("detail") == null ? new JSONObject() : json.optJSONObject("detail"));
	}
}

package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A fee's outcome: code 1 = computed (message is its label, detail.value the amount), 0/-1 = not (message says why). */
public final class FeeInfo implements Serializable {

	public static final class Detail implements Serializable {
		public String value;
	}

	public int code;
	public String message;
	public Detail detail;

	public FeeInfo(JSONObject json) {
		code = json.optInt("code");
		message = json.optString("message");
		JSONObject d = json.optJSONObject("detail");
		if (d != null) {
			detail = new Detail();
			detail.value = d.optString("value");
		}
	}
}

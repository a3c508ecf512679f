package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of /utility/Update: success when a newer version is offered, with its details. */
final class UpdateResponse {

	final ActionData header;
	final String version;
	final String releaseDate;
	final String downloadUrl;

	UpdateResponse(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		header = new ActionData(json.getJSONObject("StatusInfo"));
		version = json.optString("version");
		releaseDate = json.optString("releaseDate");
		downloadUrl = json.optString("downloadUrl");
	}
}

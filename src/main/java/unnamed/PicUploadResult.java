/*
 * Parses the upload answer. A failed status becomes a JSONException carrying the status message,
 * so callers handle refusals and malformed JSON on one path.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The picture upload answer: the stored pictures' ids. */
public final class PicUploadResult {

	public ArrayList<UploadedPic> pics = new ArrayList<UploadedPic>();

	public PicUploadResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		ActionData status = new ActionData(json.getJSONObject("StatusInfo"));
		if (!status.success) {
			throw new JSONException(status.message);
		}
		// getJSONArray throws when "pics" is missing, and each entry needs a string "id".
		JSONArray array = json.getJSONArray("pics");
		for (int i = 0; i < array.length(); i++) {
			pics.add(new UploadedPic(array.getJSONObject(i).getString("id")));
		}
	}
}

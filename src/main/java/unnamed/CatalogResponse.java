/*
 * Parses the response text into its status and its entry list. A missing items array leaves the
 * list empty, while malformed JSON or a missing StatusInfo object throws JSONException to the
 * caller.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The answer of /action/Catalog: the entries under the picked catalog value. */
public final class CatalogResponse {

	public ActionData result;
	public ArrayList<CatalogItem> items = new ArrayList<CatalogItem>();

	public CatalogResponse(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		result = new ActionData(json.getJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new CatalogItem(array.getJSONObject(i)));
		}
	}
}

/*
 * Parses a freight answer: the required StatusInfo object becomes the status, and each entry of
 * the optional items array becomes one FreightItem.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The answer of WsOrderCartYunfeiCalculator: the freight of each seller group. */
public final class FreightResponse {

	public ActionData status;
	public ArrayList<FreightItem> items = new ArrayList<FreightItem>();

	public FreightResponse(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		// A missing items array leaves the list empty; an entry that is not an object makes
		// getJSONObject throw.
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new FreightItem(list.getJSONObject(i)));
		}
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The regions under one parent region (WsRegionList): status, whether there are any, and the list. */
public final class CityListInfo implements Serializable {

	public ActionData status;
	public boolean hasSubCities;
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public CityListInfo(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		hasSubCities = json.optBoolean("hasSubCities");
		JSONArray array = json.optJSONArray("cities");
		for (int i = 0; array != null && i < array.length(); i++) {
			cities.add(new CityItem(array.getJSONObject(i)));
		}
	}
}

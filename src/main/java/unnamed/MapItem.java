package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A place on a map list and its card: position in decimal degrees ("" = none), title, the card's
 * icon picture (id), address, distance and phone. JSON keys are the field names.
 */
public final class MapItem implements Serializable {

	public String id;
	public String title;
	public String latitude;
	public String longitude;
	public String address;
	public String distance;
	public String phone;

	public MapItem(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
		latitude = json.optString("latitude");
		longitude = json.optString("longitude");
		address = json.optString("address");
		distance = json.optString("distance");
		phone = json.optString("phone");
	}
}

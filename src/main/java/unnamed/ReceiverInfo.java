package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One receiver (delivery address): who, how to reach them, where (the address area adds the rest). */
public final class ReceiverInfo implements Serializable {

	public int id;
	public String name;
	public String mobile;
	public String phone;
	public String address;
	public int cityId;
	public int regionId;

	public ReceiverInfo(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		mobile = json.optString("mobile");
		phone = json.optString("phone");
		address = json.optString("address");
		cityId = json.optInt("cityId");
		regionId = json.optInt("regionId");
	}
}

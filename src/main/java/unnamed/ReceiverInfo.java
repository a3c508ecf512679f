package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One receiver address of the user. Its JSON keys are the field names. fullAddress is "province
 * city district address", the three region names without spaces.
 */
public final class ReceiverInfo implements Serializable {

	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	/** The freight region (the province). */
	public int regionId;
	public String address = "";
	public String receiverName = "";
	public String mobile = "";
	public String postCode = "";
	public String areaCode = "";
	public String phone = "";
	public String phoneExt = "";
	public String fullAddress = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JSONObject json) {
		id = json.optInt("id");
		provinceId = json.optInt("provinceId");
		cityId = json.optInt("cityId");
		districtId = json.optInt("districtId");
		regionId = json.optInt("regionId");
		address = json.optString("address");
		receiverName = json.optString("receiverName");
		mobile = json.optString("mobile");
		postCode = json.optString("postCode");
		areaCode = json.optString("areaCode");
		phone = json.optString("phone");
		phoneExt = json.optString("phoneExt");
		fullAddress = json.optString("fullAddress");
		isDefault = json.optBoolean("isDefault");
	}
}

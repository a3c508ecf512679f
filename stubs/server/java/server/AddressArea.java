/*
 * Answers the region and receiver calls from the shared state, or gives null for other names.
 * Receivers are found by userId and edited in place, so changes stay in the state, and an added
 * receiver takes its id from nextReceiverId. Province, city and district must form a chain down
 * from region 1 before anything is saved. A default receiver, or a user's first, clears isDefault
 * on that user's other receivers.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The address area's calls: the user's receiver addresses ("receivers", each with its "userId";
 * list, add, modify, where a default address makes the user's others not default) and the region
 * tree ("regions", each with its "parentId"; 1 is the country).
 */
final class AddressArea implements StubServer.Area {

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject state = server.state();
		switch (name) {
		case "WsRegionList": {
			JSONArray cities = new JSONArray();
			JSONArray regions = state.getJSONArray("regions");
			for (int i = 0; i < regions.length(); i++) {
				JSONObject region = regions.getJSONObject(i);
				if (region.getString("parentId").equals(q.getOrDefault("ParentID", ""))) {
					cities.put(new JSONObject().put("id", region.getInt("id")).put("name", region.getString("name")));
				}
			}
			return StubServer.status(true, "").put("hasSubCities", cities.length() > 0).put("cities", cities);
		}
		case "WsReceiverList": {
			if (user == null) {
				return StubServer.status(false, "Please log in first");
			}
			JSONArray mine = mine(state, user);
			return StubServer.status(true, "").put("hasData", mine.length() > 0).put("receivers", mine);
		}
		case "WsReceiverAdd":
		case "WsReceiverModify": {
			if (user == null) {
				return StubServer.status(false, "Please log in first");
			}
			JSONObject receiver;
			boolean add = name.equals("WsReceiverAdd");
			if (add) {
				receiver = new JSONObject().put("id", state.getInt("nextReceiverId")).put("userId", user.getString("userId"));
			} else {
				receiver = StubServer.find(mine(state, user), "id", q.getOrDefault("ID", ""));
				if (receiver == null) {
					return StubServer.status(false, "No such address: " + q.get("ID"));
				}
			}
			String region = regionNames(state, q.get("Province"), q.get("City"), q.get("District"));
			if (region == null) {
				return StubServer.status(false, "Please choose province, city and district");
			}
			for (String field : new String[] { "address", "receiverName", "mobileNumber" }) {
				if (q.getOrDefault(field, "").trim().isEmpty()) {
					return StubServer.status(false, "Missing " + field);
				}
			}
			boolean isDefault = "true".equals(q.get("IsDefault")) || (add && mine(state, user).length() == 0);
			if (isDefault) {
				JSONArray mine = mine(state, user);
				for (int i = 0; i < mine.length(); i++) {
					mine.getJSONObject(i).put("isDefault", false);
				}
			}
			receiver.put("provinceId", Integer.parseInt(q.get("Province"))).put("regionId", Integer.parseInt(q.get("Province"))).put("cityId", Integer.parseInt(q.get("City")))
					.put("districtId", Integer.parseInt(q.get("District"))).put("address", q.get("address")).put("receiverName", q.get("receiverName"))
					.put("mobile", q.get("mobileNumber")).put("postCode", q.getOrDefault("postCode", "")).put("fullAddress", region + " " + q.get("address"))
					.put("isDefault", isDefault);
			if (add) {
				state.getJSONArray("receivers").put(receiver);
				state.put("nextReceiverId", receiver.getInt("id") + 1);
				return StubServer.status(true, "Address added").put("addressId", receiver.getInt("id"));
			}
			return StubServer.status(true, "Address saved");
		}
		default:
			return null;
		}
	}

	/** The user's receivers (the state's own objects). */
	private static JSONArray mine(JSONObject state, JSONObject user) throws JSONException {
		JSONArray mine = new JSONArray();
		JSONArray all = state.getJSONArray("receivers");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("userId").equals(user.getString("userId"))) {
				mine.put(all.getJSONObject(i));
			}
		}
		return mine;
	}

	/** "province city district" when each region lies in the one before (the province in the country); else null. */
	private static String regionNames(JSONObject state, String province, String city, String district) throws JSONException {
		String[] ids = { province, city, district };
		String parent = "1";
		StringBuilder names = new StringBuilder();
		for (String id : ids) {
			JSONObject region = StubServer.find(state.getJSONArray("regions"), "id", id == null ? "" : id);
			if (region == null || !region.getString("parentId").equals(parent)) {
				return null;
			}
			names.append(names.length() == 0 ? "" : " ").append(region.getString("name"));
			parent = id;
		}
		return names.toString();
	}
}

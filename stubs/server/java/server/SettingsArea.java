package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings area's calls: the update check (against the version in "update"), the logout from
 * the options list and the new-message count that the notification service polls (the user's
 * unread messages in the messages area's "messages").
 */
final class SettingsArea implements StubServer.Area {

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject state = server.state();
		switch (name) {
		case "Update": {
			JSONObject update = state.getJSONObject("update");
			String mine = q.getOrDefault("Version", "");
			if (compare(update.getString("version"), mine) <= 0) {
				return StubServer.status(false, "You have the latest version (" + mine + ")");
			}
			return StubServer.status(true, "").put("version", update.getString("version")).put("releaseDate", update.getString("releaseDate"))
					.put("downloadUrl", update.getString("downloadUrl"));
		}
		case "WsUserLogout": {
			if (user == null) {
				return StubServer.status(false, "Not logged in");
			}
			state.getJSONObject("sessions").remove(q.get("LoginStr"));
			return StubServer.status(true, "Logged out");
		}
		case "WsNewMsgCount": {
			if (user == null) {
				return StubServer.status(false, "Please log in first");
			}
			int count = 0;
			for (int i = 0; i < state.getJSONArray("messages").length(); i++) {
				JSONObject m = state.getJSONArray("messages").getJSONObject(i);
				count += user.getString("userId").equals(m.getString("to")) && !m.optBoolean("read") ? 1 : 0;
			}
			return StubServer.status(true, "").put("count", count);
		}
		default:
			return null;
		}
	}

	/** Compares dotted version numbers part by part. */
	private static int compare(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = (i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0) - (i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}

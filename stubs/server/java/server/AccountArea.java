/*
 * Answers each account call by its name from the shared state, or gives null for a name it does
 * not handle. Users are matched by userName or phone. A successful login, registration or phone
 * login adds a sessions entry from a new key to the userId and returns that key. A phone code
 * comes from the nextSmsCode counter and stays under its phone until a matching phone login
 * removes it.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account calls: password login and registration (/passport), SMS codes and phone login, the user
 * centre, logout, and user name and password changes. A login makes a session whose login string
 * the app sends back in its common parameters (LoginStr); the phone login's session is a cookie.
 * Issued SMS codes are kept in "smsCodes".
 */
final class AccountArea implements StubServer.Area {

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject state = server.state();
		JSONArray users = state.getJSONArray("users");
		switch (name) {
		case "UserLogin": {
			JSONObject found = StubServer.find(users, "userName", q.getOrDefault("u", ""));
			if (found == null || !found.getString("password").equals(q.get("p"))) {
				return StubServer.status(false, "Wrong user name or password");
			}
			return StubServer.status(true, "Welcome, " + found.getString("userName")).put("data", session(state, found));
		}
		case "UserReg": {
			String userName = q.getOrDefault("UserName", "");
			String password = q.getOrDefault("PassWord", "");
			String phone = q.getOrDefault("UserPhone", "");
			if (userName.isEmpty() || password.isEmpty()) {
				return StubServer.status(false, "User name and password are required");
			}
			if (StubServer.find(users, "userName", userName) != null) {
				return StubServer.status(false, "The user name " + userName + " is taken");
			}
			if (!phone.isEmpty() && StubServer.find(users, "phone", phone) != null) {
				return StubServer.status(false, "The phone " + phone + " is already registered");
			}
			JSONObject created = new JSONObject().put("userId", String.valueOf(nextUserId(users))).put("userName", userName)
					.put("password", password).put("phone", phone).put("email", q.getOrDefault("UserEmail", ""));
			users.put(created);
			return StubServer.status(true, "Registered " + userName).put("data", session(state, created));
		}
		case "WsUserLoginSendPhoneCode": {
			String phone = q.getOrDefault("phone", "");
			if (!phone.matches("\\d{11}")) {
				return StubServer.status(false, "The phone number must have 11 digits");
			}
			if (StubServer.find(users, "phone", phone) == null) {
				return StubServer.status(false, "No user has the phone " + phone);
			}
			int code = state.getInt("nextSmsCode");
			state.put("nextSmsCode", code + 1);
			state.getJSONObject("smsCodes").put(phone, String.valueOf(code));
			return StubServer.status(true, "Code sent to " + phone);
		}
		case "WsUserLoginByPhone": {
			String phone = q.getOrDefault("phone", "");
			String code = state.getJSONObject("smsCodes").optString(phone, null);
			JSONObject found = StubServer.find(users, "phone", phone);
			if (code == null || found == null || !code.equals(q.get("code"))) {
				return StubServer.status(false, "Wrong phone number or code");
			}
			state.getJSONObject("smsCodes").remove(phone);
			return StubServer.status(true, "Welcome, " + found.getString("userName")).put("isLoggedIn", true)
					.put("userId", found.getString("userId")).put("userName", found.getString("userName")).put("cookie", session(state, found));
		}
		case "wsusercenter": {
			JSONObject answer = StubServer.status(true, "").put("isLoggedIn", user != null);
			if (user != null) {
				answer.put("userId", user.getString("userId")).put("userName", user.getString("userName"));
			}
			return answer.put("actions", state.getJSONArray("centreActions"));
		}
		case "WsUserLogout":
			if (user == null) {
				return StubServer.status(false, "Not logged in");
			}
			state.getJSONObject("sessions").remove(q.get("LoginStr"));
			return StubServer.status(true, "Logged out");
		case "ChangeUserName": {
			String userName = q.getOrDefault("UserName", "");
			if (user == null) {
				return StubServer.status(false, "Please log in first");
			}
			if (userName.isEmpty() || StubServer.find(users, "userName", userName) != null) {
				return StubServer.status(false, "The user name " + userName + " is taken");
			}
			user.put("userName", userName);
			return StubServer.status(true, "Your user name is now " + userName);
		}
		case "ChangePassWord":
			if (user == null) {
				return StubServer.status(false, "Please log in first");
			}
			if (!user.getString("password").equals(q.get("OldPassWord"))) {
				return StubServer.status(false, "The old password is wrong");
			}
			user.put("password", q.getOrDefault("PassWord", ""));
			return StubServer.status(true, "Password changed");
		default:
			return null;
		}
	}

	/** A new session for the user; its key is the login string. */
	private static String session(JSONObject state, JSONObject user) throws JSONException {
		JSONObject sessions = state.getJSONObject("sessions");
		String key = user.getString("userName") + "-" + (sessions.length() + 1) + "-" + Long.toHexString(System.nanoTime());
		sessions.put(key, user.getString("userId"));
		return key;
	}

	private static int nextUserId(JSONArray users) throws JSONException {
		int max = 0;
		for (int i = 0; i < users.length(); i++) {
			max = Math.max(max, Integer.parseInt(users.getJSONObject(i).getString("userId")));
		}
		return max + 1;
	}
}

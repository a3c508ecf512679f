package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's own server, which can't be had: the JDK's HTTP server answering every URL
 * the app builds. Its state (forms, catalogues, users and sessions, orders, carts, what was
 * submitted) lives in memory, seeded from stubs/server/seed.json, and each answer is computed from
 * the request and that state. Image URLs get a plain placeholder PNG.
 */
public final class StubServer {

	private static StubServer running;

	/** The state; tests may read it and change it through {@link #state()}. */
	private JSONObject state;
	private final HttpServer http;

	private StubServer(int port) throws IOException, JSONException {
		reset();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts the server once for the app's base URL (the server_url setting) and gives it. */
	public static synchronized StubServer start(String baseUrl) throws Exception {
		if (running == null) {
			running = new StubServer(URI.create(baseUrl).getPort());
		}
		return running;
	}

	/** The areas' own calls, each asked in turn for a name the core does not answer. */
	static final Area[] AREAS = { new ShareArea(), new ShakeArea(), new SettingsArea(), new ListsArea(), new WeiboArea(), new ShopItemArea(), new ModuleArea(), new AccountArea(), new OrdersArea(), new CartArea(), new AddressArea(), new MessagesArea(), new ContentArea(), new PayArea() };

	/** One area's calls: its answer to a call name, or null when the name is not its own. */
	interface Area {
		JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException;
	}

	/**
	 * Reloads the seed data, dropping every change: seed.json and each area's seed-*.json, whose
	 * objects are merged and whose arrays are joined.
	 */
	public synchronized void reset() throws IOException, JSONException {
		state = new JSONObject();
		java.util.List<Path> files = new java.util.ArrayList<>();
		try (DirectoryStream<Path> seeds = Files.newDirectoryStream(Paths.get("stubs/server"), "seed*.json")) {
			seeds.forEach(files::add);
		}
		// seed.json first, then the areas' seeds by name, so the arrays keep one order.
		files.sort(java.util.Comparator.comparing((Path seed) -> !seed.getFileName().toString().equals("seed.json")).thenComparing(Path::toString));
		for (Path seed : files) {
			merge(state, new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
		}
	}

	private static void merge(JSONObject into, JSONObject from) throws JSONException {
		for (Iterator<String> keys = from.keys(); keys.hasNext();) {
			String key = keys.next();
			Object mine = into.opt(key);
			Object theirs = from.get(key);
			if (mine instanceof JSONObject && theirs instanceof JSONObject) {
				merge((JSONObject) mine, (JSONObject) theirs);
			} else if (mine instanceof JSONArray && theirs instanceof JSONArray) {
				for (int i = 0; i < ((JSONArray) theirs).length(); i++) {
					((JSONArray) mine).put(((JSONArray) theirs).get(i));
				}
			} else {
				into.put(key, theirs);
			}
		}
	}

	/** This server's own address, for the links and addresses its answers write out. */
	String base() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public synchronized JSONObject state() {
		return state;
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "http://127.0.0.1:18572");
		System.out.println("server stand-in listening");
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
				send(exchange, 200, "image/png", placeholder(path));
				return;
			}
			if (path.endsWith(".wav")) {
				byte[] clip;
				synchronized (this) {
					clip = MediaArea.wav(this, path);
				}
				send(exchange, clip == null ? 404 : 200, "audio/wav", clip == null ? new byte[0] : clip);
				return;
			}
			Map<String, String> q = query(exchange);
			String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*$", "");
			JSONObject answer;
			synchronized (this) {
				if ("down".equals(state.optString("maintenance"))) {
					send(exchange, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
					return;
				}
				// A session cookie (the phone login's) counts as the login string when that is no session.
				String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
				if (user(q) == null && cookie.startsWith("session=")) {
					q.put("LoginStr", cookie.substring(8));
				}
				answer = answer(name, q);
			}
			if (answer == null) {
				send(exchange, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
			} else {
				if (answer.has("cookie")) {
					exchange.getResponseHeaders().set("Set-Cookie", "session=" + answer.remove("cookie") + "; Path=/");
				}
				send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The answer of one call, by the name of its page; null for a page it does not know. */
	private JSONObject answer(String name, Map<String, String> q) throws JSONException {
		JSONObject user = user(q);
		switch (name) {
		case "Catalog": {
			JSONObject catalog = state.getJSONObject("catalogs").optJSONObject(q.getOrDefault("CataLogID", ""));
			JSONArray items = catalog == null ? null : catalog.optJSONArray(q.getOrDefault("CataValue", ""));
			if (items == null) {
				return status(false, "No such catalog entry");
			}
			return status(true, "").put("items", items);
		}
		case "WsUserLoginCheck":
			return status(true, "").put("isLoggedIn", user != null).put("userId", user == null ? "" : user.getString("userId"))
					.put("userName", user == null ? "" : user.getString("userName"));
		case "WsShopCartCount":
			if (user == null) {
				return status(false, "Please log in first");
			}
			return status(true, "").put("cartCount", cart(user).length());
		case "WsOrderClose": {
			JSONObject order = find(state.getJSONArray("orders"), "orderId", q.get("OID"));
			if (user == null) {
				return status(false, "Please log in first");
			}
			if (order == null || !order.getString("userId").equals(user.getString("userId"))) {
				return status(false, "No such order: " + q.get("OID"));
			}
			if (!"open".equals(order.getString("state"))) {
				return status(false, "Order " + q.get("OID") + " is already " + order.getString("state"));
			}
			order.put("state", "closed");
			return status(true, "Order " + q.get("OID") + " closed");
		}
		default:
			for (Area area : AREAS) {
				JSONObject answer = area.answer(this, name, q, user);
				if (answer != null) {
					return answer;
				}
			}
			return "Action".equals(name) ? action(q, user) : null;
		}
	}

	/**
	 * /action/Action (unless an area answers it): the form of ActionID. A form marked "receives" takes the submitted values of
	 * those fields, keeps them, and answers a plain result listing what it got; a form marked
	 * "needsLogin" fails for a guest with the form's "guestActions".
	 */
	private JSONObject action(Map<String, String> q, JSONObject user) throws JSONException {
		if ("fail".equals(state.optString("maintenance"))) {
			return new JSONObject().put("StatusInfo", state.getJSONObject("maintenanceStatus"));
		}
		JSONObject form = state.getJSONObject("forms").optJSONObject(q.getOrDefault("ActionID", ""));
		if (form == null) {
			return status(false, "No such action: " + q.get("ActionID"));
		}
		if (form.optBoolean("needsLogin") && user == null) {
			JSONObject answer = status(false, "Please log in first");
			answer.getJSONObject("StatusInfo").put("returnCode", "Please log in first").put("actions", form.optJSONArray("guestActions"));
			return answer;
		}
		if (form.has("receives")) {
			JSONObject got = new JSONObject();
			StringBuilder text = new StringBuilder();
			JSONArray receives = form.getJSONArray("receives");
			for (int i = 0; i < receives.length(); i++) {
				String field = receives.getString(i);
				String value = q.get(field);
				if (value == null || value.isEmpty()) {
					continue;
				}
				boolean file = form.optString("files").contains("\"" + field + "\"");
				got.put(field, file ? Base64.getDecoder().decode(value).length + " bytes" : value);
				text.append(text.length() == 0 ? "" : ", ").append(field).append(": ").append(got.get(field));
			}
			state.getJSONArray("submissions").put(new JSONObject().put("actionId", form.optInt("actionId")).put("values", got));
			String message = text.length() == 0 ? "Nothing was filled in" : "Received " + text;
			JSONObject answer = status(true, message).put("code", 1);
			answer.getJSONObject("StatusInfo").put("returnCode", message).put("actions", form.optJSONArray("doneActions"));
			return answer;
		}
		JSONObject answer = status(true, "").put("code", 0).put("actionId", form.optInt("next"));
		JSONArray items = new JSONArray();
		JSONArray fields = form.getJSONArray("items");
		for (int i = 0; i < fields.length(); i++) {
			JSONObject item = new JSONObject(fields.getJSONObject(i).toString());
			// "{user}" and "{order:ID}" in a text are filled from the state.
			String value = item.optString("value");
			value = value.replace("{user}", user == null ? "guest" : user.getString("userName"));
			JSONObject order = value.contains("{order:") ? find(state.getJSONArray("orders"), "orderId", value.replaceAll(".*\\{order:(\\w+)\\}.*", "$1")) : null;
			if (order != null) {
				value = value.replaceAll("\\{order:\\w+\\}", order.getString("state"));
			}
			items.put(item.put("value", value));
		}
		JSONArray buttons = new JSONArray(form.optJSONArray("buttons") == null ? "[]" : form.getJSONArray("buttons").toString());
		// "{Name}" in a button's actionParam is filled from the request (the post or person the form is for).
		for (int i = 0; i < buttons.length(); i++) {
			for (String key : q.keySet()) {
				buttons.getJSONObject(i).put("actionParam", buttons.getJSONObject(i).optString("actionParam").replace("{" + key + "}", q.get(key)));
			}
		}
		// The home form also links each area's entry ("home" in the seeds).
		for (int i = 0; "0".equals(q.get("ActionID")) && i < state.getJSONArray("home").length(); i++) {
			buttons.put(state.getJSONArray("home").get(i));
		}
		return answer.put("items", items).put("buttons", buttons);
	}

	JSONObject user(Map<String, String> q) throws JSONException {
		String userId = state.getJSONObject("sessions").optString(q.getOrDefault("LoginStr", ""), null);
		return userId == null ? null : find(state.getJSONArray("users"), "userId", userId);
	}

	JSONArray cart(JSONObject user) throws JSONException {
		JSONObject carts = state.getJSONObject("carts");
		if (!carts.has(user.getString("userId"))) {
			carts.put(user.getString("userId"), new JSONArray());
		}
		return carts.getJSONArray(user.getString("userId"));
	}

	static JSONObject find(JSONArray array, String key, String value) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			if (array.getJSONObject(i).optString(key).equals(value)) {
				return array.getJSONObject(i);
			}
		}
		return null;
	}

	static JSONObject status(boolean success, String message) throws JSONException {
		return new JSONObject().put("StatusInfo", new JSONObject().put("success", success).put("message", message));
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException {
		String text = exchange.getRequestURI().getRawQuery();
		Map<String, String> q = new HashMap<>();
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if ("POST".equals(exchange.getRequestMethod()) && type.startsWith("multipart/form-data")) {
			multipart(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), q);
		} else if ("POST".equals(exchange.getRequestMethod())) {
			InputStream in = exchange.getRequestBody();
			text = (text == null ? "" : text + "&") + new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		if (text != null) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	/** A multipart body's fields; a file part is given as "file.<name>" with its size in bytes. */
	private static void multipart(String body, String boundary, Map<String, String> q) {
		for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (head < 0 || !name.find() || name.start() > head) {
				continue;
			}
			String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
			if (part.substring(0, head).contains("filename=")) {
				q.put("file." + name.group(1), String.valueOf(value.length()));
			} else {
				q.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	/** A solid square whose colour follows the path, so different pictures look different. */
	private static byte[] placeholder(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

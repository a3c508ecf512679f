package server;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment: pay orders for the user's unpaid (open) orders, from the shop's pay screen (WsOrderPay:
 * TID or TIDs) or an order's pay action (PayGet: OID), and the payers' reports (PayReport: PayNo,
 * Answer paid or cancelled). The pay order records the payer's last answer; only a paid report
 * marks its orders paid, and the answer to it is the result signed with the payer's key, whose
 * public half is the pay order's signKey.
 */
final class PayArea implements StubServer.Area {

	/** The payer's key pair, made once per run. */
	private static KeyPair keys;

	@Override
	public JSONObject answer(StubServer server, String name, Map<String, String> q, JSONObject user) throws JSONException {
		switch (name) {
		case "WsOrderPay":
		case "PayGet":
			if (user == null) {
				return StubServer.status(false, "Please log in first");
			}
			String ids = name.equals("PayGet") ? q.getOrDefault("OID", "") : q.getOrDefault("TIDs", "").length() > 0 ? q.get("TIDs") : q.getOrDefault("TID", "");
			return payOrder(server.state(), ids.split(","), q.getOrDefault("PayType", ""), user);
		case "PayReport":
			return report(server.state(), q.getOrDefault("PayNo", ""), q.getOrDefault("Answer", ""));
		default:
			return null;
		}
	}

	private static JSONObject payOrder(JSONObject state, String[] ids, String payType, JSONObject user) throws JSONException {
		if (!payType.equals("1") && !payType.equals("2")) {
			return StubServer.status(false, "No such way to pay: " + payType);
		}
		JSONArray orders = new JSONArray();
		double total = 0;
		for (String id : ids) {
			JSONObject order = null;
			JSONArray all = state.getJSONArray("orders");
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("orderId").equals(id.trim())) {
					order = all.getJSONObject(i);
				}
			}
			if (order == null || !order.getString("userId").equals(user.getString("userId"))) {
				return StubServer.status(false, "No such order: " + id);
			}
			if (!order.getString("state").equals("open")) {
				return StubServer.status(false, "Order " + id + " is " + order.getString("state") + " and needs no paying");
			}
			orders.put(id.trim());
			total += order.optDouble("freight", 0);
			JSONArray lines = order.has("lines") ? order.getJSONArray("lines") : new JSONArray();
			for (int i = 0; i < lines.length(); i++) {
				total += lines.getJSONObject(i).optDouble("price", 0) * lines.getJSONObject(i).optInt("count", 1);
			}
		}
		JSONObject payments = state.optJSONObject("payments");
		if (payments == null) {
			payments = new JSONObject();
			state.put("payments", payments);
		}
		String no = "P" + (payments.length() + 1);
		String amount = String.format(Locale.US, "%.2f", total);
		payments.put(no, new JSONObject().put("orders", orders).put("amount", amount).put("payType", payType).put("state", "waiting"));
		String info = payType.equals("1") ? "out_trade_no=\"" + no + "\"&subject=\"Orders " + orders.join(",").replace("\"", "") + "\"&total_fee=\"" + amount + "\"" : no;
		return StubServer.status(true, "").put("orderInfo", info).put("signKey", Base64.getEncoder().encodeToString(keys().getPublic().getEncoded()));
	}

	private static JSONObject report(JSONObject state, String no, String answer) throws JSONException {
		JSONObject payment = state.optJSONObject("payments") == null ? null : state.getJSONObject("payments").optJSONObject(no);
		if (payment == null) {
			return StubServer.status(false, "No such payment: " + no);
		}
		if (!answer.equals("paid")) {
			payment.put("state", answer);
			return StubServer.status(true, "").put("result", "");
		}
		JSONArray all = state.getJSONArray("orders");
		for (int i = 0; i < all.length(); i++) {
			JSONObject order = all.getJSONObject(i);
			for (int j = 0; j < payment.getJSONArray("orders").length(); j++) {
				if (order.getString("orderId").equals(payment.getJSONArray("orders").getString(j)) && order.getString("state").equals("open")) {
					order.put("state", "paid");
				}
			}
		}
		payment.put("state", "paid");
		String content = "out_trade_no=\"" + no + "\"&total_fee=\"" + payment.getString("amount") + "\"&success=\"true\"";
		return StubServer.status(true, "").put("result", content + "&sign_type=\"RSA\"&sign=\"" + sign(content) + "\"");
	}

	private static synchronized KeyPair keys() {
		if (keys == null) {
			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(1024);
				keys = generator.generateKeyPair();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return keys;
	}

	private static String sign(String content) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(keys().getPrivate());
			signature.update(content.getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

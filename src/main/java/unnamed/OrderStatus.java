package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An order's state: its code and the name shown for it. */
public final class OrderStatus implements Serializable {

	public String code;
	public String name;

	public OrderStatus(JSONObject json) {
		code = json.optString("code");
		name = json.optString("name");
	}

	public String format() {
		return name;
	}
}

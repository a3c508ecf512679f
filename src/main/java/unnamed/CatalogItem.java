package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One entry of a catalog, spinner or checkbox field: the name shown and the value sent. */
public final class CatalogItem implements Serializable {

	public String name;
	public String value;

	public CatalogItem(JSONObject json) {
		name = json.optString("name");
		value = json.optString("value");
	}
}

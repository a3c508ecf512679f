package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row of a form: its kind, the parameter name it is sent under, its label, its value and, for
 * spinners and checkboxes, its options. A catalog spinner has the catalog id as its sourceId.
 */
public final class FormField implements Serializable {

	public static final int TEXT = 0;
	public static final int EDIT = 1;
	public static final int COMMENT = 2;
	public static final int SPINNER = 3;
	public static final int CHECKBOX = 4;
	public static final int PHOTO = 5;
	public static final int FILE = 6;
	public static final int IMAGE = 7;

	public int type;
	public String name;
	public String label;
	public String value;
	public String sourceId;
	public ArrayList<CatalogItem> options = new ArrayList<CatalogItem>();

	public FormField(JSONObject json) {
		type = json.optInt("type");
		name = json.optString("name");
		label = json.optString("label");
		value = json.optString("value");
		sourceId = json.optString("sourceId");
		JSONArray array = json.optJSONArray("options");
		for (int i = 0; array != null && i < array.length(); i++) {
			options.add(new CatalogItem(array.optJSONObject(i)));
		}
	}
}

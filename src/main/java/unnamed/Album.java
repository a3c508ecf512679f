package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A picture album: its name and images. The first image entry is the camera tile, so the album's
 * own pictures start at index 1.
 */
public final class Album implements Serializable {

	public String name;
	public ArrayList<String> images = new ArrayList<String>();

	public Album(JSONObject json) throws JSONException {
		name = json.optString("name");
		images.add("");
		JSONArray array = json.optJSONArray("images");
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(array.getString(i));
		}
	}

	/** The album as a list shows it: its name. */
	@Override
	public String toString() {
		return name;
	}
}

/*
 * Holds a picture's url and pixel size from JSON; missing keys give an empty url and zero width or
 * height.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A picture's address and size. */
public final class PictureInfo implements Serializable {

	public String url;
	public int width;
	public int height;

	public PictureInfo(JSONObject json) {
		url = json.optString("url");
		width = json.optInt("width");
		height = json.optInt("height");
	}
}

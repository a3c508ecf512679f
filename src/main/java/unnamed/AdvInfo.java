package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The web-app screen's start-up ad: its image, colours, how long it shows, whether a tap closes it,
 * how often it may pop up, and the actions a tap on the image runs (imageMode).
 */
public final class AdvInfo implements Serializable {

	public int advType;
	public String imageUrl;
	public int backgroundColor;
	public long displayDuration;
	public boolean touchToClose;
	public int popupIntervalMinutes;
	public ArrayList<ActionItem> imageMode;

	public AdvInfo(JSONObject json) {
		advType = json.optInt("advType");
		imageUrl = json.optString("imageUrl");
		backgroundColor = (int) json.optLong("backgroundColor");
		displayDuration = json.optLong("displayDuration");
		touchToClose = json.optBoolean("touchToClose");
		popupIntervalMinutes = json.optInt("popupIntervalMinutes");
		imageMode = ActionItem.list(json.optJSONArray("imageMode"));
	}
}

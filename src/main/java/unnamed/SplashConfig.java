package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The web-app screen's splash settings: clickMode 0 lets a tap on the image run its action. */
public final class SplashConfig implements Serializable {

	public int clickMode;

	public SplashConfig(JSONObject json) {
		clickMode = json.optInt("clickMode");
	}
}

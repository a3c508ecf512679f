package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import cn.zhui.client2572937.R;

/** Builds the server's URLs: its base address (a setting), the page extensions and common parameters. */
public final class UrlBuilder {

	/** The logged-in session's key; empty when logged out. */
	public static String loginString = "";
	public static String extension = "json";
	public static String pageExtension = "html";

	/** The action's own base address when it has one, else the server setting. */
	public static String getBaseUrl(Context context, String override) {
		if (override != null && override.length() > 0) {
			return override;
		}
		return context.getString(R.string.server_url);
	}

	/** The parameters every request carries, each starting with "&"; the app's version lets the server offer updates. */
	public static String getCommonParams(Context context) {
		String version;
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			version = "";
		}
		return "&LoginStr=" + URLEncoder.encode(loginString) + "&ClientID=" + context.getString(R.string.client_id) + "&Version=" + version;
	}
}

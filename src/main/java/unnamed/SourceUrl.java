package unnamed;

import java.io.Serializable;

import android.net.Uri;

/** A link of the app's own pages, with the parameters its query names. */
public final class SourceUrl implements Serializable {

	public final String url;

	public SourceUrl(String url) {
		this.url = url;
	}

	/** The query parameter's value, or "" when the link has none. */
	public String get(String name) {
		String value = Uri.parse(url).getQueryParameter(name);
		return value == null ? "" : value;
	}

	public int getInt(String name) {
		try {
			return Integer.parseInt(get(name));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

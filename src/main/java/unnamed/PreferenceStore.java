/*
 * Wraps SharedPreferences with string reads and string or boolean writes. Each put opens a fresh
 * editor and calls commit, which writes synchronously and blocks the caller until the value is
 * stored.
 */
package unnamed;

import android.content.SharedPreferences;

/** Reads and writes one preferences file, committing each change at once. */
public final class PreferenceStore {

	private SharedPreferences preferences;

	public PreferenceStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}

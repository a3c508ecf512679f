/*
 * Shows a newly picked end hour in the list preference summary and saves it as the "endtime"
 * string in the app preferences file, committing at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2572937.LocalSettingsActivity;
import cn.zhui.client2572937.R;

/**
 * Listens for the setting change.
 */
public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public EndTimeChangeListener(LocalSettingsActivity localSettingsActivity, ListPreference listPreference) {
		this.activity = localSettingsActivity;
		this.preference = listPreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		String str = (String) newValue;
		// The summary is the raw list value followed by the hour string, so a value of "8" shows
		// as "8" plus R.string.hour.
		this.preference.setSummary(str + this.activity.getString(R.string.hour));
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2572937_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("endtime", str);
		editor.commit();

		return true;
	}
}

/*
 * Shows the local settings screen from an XML preference resource. It then gives each of five
 * preferences a summary read from its stored value and a change listener that is handed this
 * activity and that preference. Stored values are read straight from the named preferences file,
 * with the interval and quiet-hour defaults taken from CheckNewService.
 */
package cn.zhui.client2572937;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import unnamed.BgNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.LocalSettingsPreferenceListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The local settings, kept in cn.zhui.client2572937_preferences: background notifications, the
 * check interval, the quiet hours and vibrate. Each summary shows the kept value.
 */
public class LocalSettingsActivity extends PreferenceActivity {

	/** The interval values (minutes) and their summaries, in the same order. */
	public String[] values;
	public String[] summaries;

	/**
	 * addPreferencesFromResource and findPreference on PreferenceActivity are deprecated platform
	 * calls.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		values = getResources().getStringArray(R.array.interval_values);
		summaries = getResources().getStringArray(R.array.interval_summaries);
		// The summaries match what the screen shows only if the preference screen saves into this
		// same file.
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client2572937_preferences", MODE_PRIVATE);

		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		notification.setSummary(getString(prefs.getBoolean("bgnotification", false) ? R.string.near_true : R.string.near_false));
		notification.setOnPreferenceChangeListener(new BgNotificationChangeListener(this, notification));

		ListPreference interval = (ListPreference) findPreference("interval");
		int index = interval.findIndexOfValue(prefs.getString("interval", CheckNewService.DEFAULT_INTERVAL));
		// A stored interval missing from the value list gives -1 and falls back to the fourth
		// summary, so summaries needs at least four entries; a stored value equal to the second
		// entry shows summaries[1].
		interval.setSummary(summaries[index < 0 ? 3 : index]);
		interval.setOnPreferenceChangeListener(new LocalSettingsPreferenceListener(this, interval));

		ListPreference start = (ListPreference) findPreference("starttime");
		// The hour is shown as stored, followed by the hour label.
		start.setSummary(prefs.getString("starttime", CheckNewService.DEFAULT_START) + getString(R.string.hour));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(prefs.getString("endtime", CheckNewService.DEFAULT_END) + getString(R.string.hour));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(getString(prefs.getBoolean("vibrate", true) ? R.string.near_true : R.string.near_false));
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}
}

/*
 * Sets the vibrate checkbox summary to the near_true or near_false string and saves the new state
 * as the "vibrate" boolean in the app preferences file, committing at once. It returns true so the
 * checkbox accepts the change. Unlike the background-notification listener, it starts or stops no
 * service.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2572937.LocalSettingsActivity;
import cn.zhui.client2572937.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibrateChangeListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
		this.activity = localSettingsActivity;
		this.preference = checkBoxPreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		String summary;
		if (((Boolean) newValue).booleanValue() == true) {
			summary = this.activity.getString(R.string.near_true);
		} else {
			summary = this.activity.getString(R.string.near_false);
		}
		this.preference.setSummary(summary);
		this.activity.getSharedPreferences("cn.zhui.client2572937_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean) newValue).booleanValue()).commit();

		return true;
	}
}

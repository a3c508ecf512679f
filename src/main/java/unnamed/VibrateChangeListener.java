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
	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject) {
		CheckBoxPreference localCheckBoxPreference = this.preference;
		String summary;
		if (((Boolean) paramObject).booleanValue() == true) {
			summary = this.activity.getString(R.string.near_true);
		} else {
			summary = this.activity.getString(R.string.near_false);
		}
		localCheckBoxPreference.setSummary(summary);
		this.activity.getSharedPreferences("cn.zhui.client2572937_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean) paramObject).booleanValue()).commit();

		return true;
	}
}

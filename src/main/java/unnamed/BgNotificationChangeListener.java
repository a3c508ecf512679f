package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2572937.CheckNewService;
import cn.zhui.client2572937.LocalSettingsActivity;
import cn.zhui.client2572937.R;
import cn.zhui.push.TuisongService;

public final class BgNotificationChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BgNotificationChangeListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
		this.activity = localSettingsActivity;
		this.preference = checkBoxPreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject) {
		SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client2572937_preferences", 0).edit();
		if (((Boolean) paramObject).booleanValue() == true) {
			if (this.activity.getString(R.string.push_engine_type).equals("http")) {
				this.activity.startService(new Intent(this.activity, CheckNewService.class));
			}
			if (this.activity.getString(R.string.push_engine_type).equals("socket")) {
				this.activity.startService(new Intent(this.activity, TuisongService.class));
			}

			this.preference.setSummary(this.activity.getString(R.string.near_true));
			localEditor.putBoolean("bgnotification", true);
			localEditor.commit();
		} else {
			if (this.activity.getString(R.string.push_engine_type).equals("http")) {
				this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			}
			if (this.activity.getString(R.string.push_engine_type).equals("socket")) {
				this.activity.stopService(new Intent(this.activity, TuisongService.class));
			}

			this.preference.setSummary(this.activity.getString(R.string.near_false));
			localEditor.putBoolean("bgnotification", false);
			localEditor.commit();
		}

		return true;
	}
}

/*
 * Reacts to the background-notification checkbox being toggled. It starts or stops the push
 * service named by the push_engine_type string resource, updates the checkbox summary, and saves
 * the new state under "bgnotification" in the app preferences file. Returning true lets the
 * preference framework accept the checked value as well.
 */
package unnamed;

import android.content.Context;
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
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2572937_preferences", Context.MODE_PRIVATE).edit();
		// newValue arrives as a Boolean for a CheckBoxPreference, and the cast relies on that.
		if ((Boolean) newValue) {
			// Only "http" and "socket" start a service; any other engine type just updates the
			// summary and the saved flag.
			if (this.activity.getString(R.string.push_engine_type).equals("http")) {
				this.activity.startService(new Intent(this.activity, CheckNewService.class));
			}
			if (this.activity.getString(R.string.push_engine_type).equals("socket")) {
				this.activity.startService(new Intent(this.activity, TuisongService.class));
			}

			this.preference.setSummary(this.activity.getString(R.string.near_true));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			// Stopping mirrors the start branch, so the service class chosen here is the one the
			// true branch started.
			if (this.activity.getString(R.string.push_engine_type).equals("http")) {
				this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			}
			if (this.activity.getString(R.string.push_engine_type).equals("socket")) {
				this.activity.stopService(new Intent(this.activity, TuisongService.class));
			}

			this.preference.setSummary(this.activity.getString(R.string.near_false));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}

		return true;
	}
}

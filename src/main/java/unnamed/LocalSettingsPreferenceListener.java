/*
 * Handles a change to the update-interval list preference. It shows the matching summary, stores
 * the chosen value under "interval" in the app's shared preferences, and stops and restarts
 * CheckNewService when the baseScheme string resource is "http". Returning true lets the
 * preference accept the new value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2572937.CheckNewService;
import cn.zhui.client2572937.LocalSettingsActivity;
import cn.zhui.client2572937.R;

/**
 * 更新間隔のリスナ. <br>
 * SharedPreferences を使用します
 * 
 * 
 */
public final class LocalSettingsPreferenceListener implements
        Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;

    private ListPreference preference;

    /**
     * コンストラクタ.
     * 
     * @param lsa
     *            Activity
     * @param pref
     *            ListPreference
     */
    public LocalSettingsPreferenceListener(
            final LocalSettingsActivity lsa, final ListPreference pref) {
        this.activity = lsa;
        this.preference = pref;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference,
            final Object newValue) {
        int index;
        // The loop searches the first three entries of the activity's values array for the chosen
        // value. It stops at the first match, and that position picks the summary from the
        // parallel summaries array.
        for (index = 0; index < 3 && !activity.values[index].equals(newValue); index++) {
        }
        this.preference.setSummary(activity.summaries[index]);

        SharedPreferences prefs = activity.
                getSharedPreferences("cn.zhui.client2572937_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("interval", (String) newValue);
        // commit writes synchronously, so the new interval is stored before the service is stopped
        // and started below.
        editor.commit();


        // The service is restarted only for the "http" scheme; with any other scheme the value is
        // saved but the service is left alone.
        if (activity.getString(R.string.baseScheme).equals("http")) {
            activity.stopService(new Intent(activity,
                    CheckNewService.class));
            activity.startService(new Intent(activity,
                    CheckNewService.class));
        }
        return true;
    }
}

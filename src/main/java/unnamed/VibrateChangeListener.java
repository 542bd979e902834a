/*
 * Sets the vibrate checkbox summary to the on or off text for the new value, and puts that value
 * into an editor under the "vibrate" key. Returning true lets the preference itself store the new
 * checked state.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2177676.LocalSettingsActivity;
import cn.ralrotra.client2177676.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibrateChangeListener(LocalSettingsActivity a, CheckBoxPreference p) {
		activity = a;
		preference = p;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object obj) {
		preference.setSummary(((Boolean)obj).booleanValue()?
				activity.getString(R.string.setting_notification_on) : 
				activity.getString(R.string.setting_notification_off));
		SharedPreferences preferences = activity.getSharedPreferences(
				"cn.ralrotra.client2177676_preferences", Activity.MODE_PRIVATE);
		preferences.edit().putBoolean("vibrate", (Boolean)obj);
		return true;
	}
}

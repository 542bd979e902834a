/*
 * Settings listener for the start-time list. It shows the chosen value followed by the hour unit
 * string as the summary, and stores the raw value under "starttime".
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2177676.LocalSettingsActivity;
import cn.ralrotra.client2177676.R;

/**
 * 设置页面开始时间改变时触发的事件监听器
 */
public final class StartTimeChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;//当前activity
	private ListPreference preference;//设置项列表

	public StartTimeChangeListener(LocalSettingsActivity a, ListPreference p) {
		activity = a;
		preference = p;
	}

	/**
	 * For a chosen value "8" the summary becomes "8" plus the hour resource text. obj is cast to
	 * String before use.
	 */
	@Override
	public final boolean onPreferenceChange(Preference pref, Object obj) {
		//重置设置项summary
		preference.setSummary((String) obj + activity.getString(R.string.hour));
		SharedPreferences preferences = activity.getSharedPreferences(
				"cn.ralrotra.client2177676_preferences", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("starttime", (String) obj);
		editor.commit();
		return true;
	}
}

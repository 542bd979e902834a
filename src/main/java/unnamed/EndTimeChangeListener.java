/*
 * Settings listener for the end-time list. It shows the chosen value followed by the hour unit
 * string as the summary, and stores the raw value under "endtime".
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2177676.LocalSettingsActivity;
import cn.ralrotra.client2177676.R;

/**
 * 设置页面中，结束时间改变时触发的事件监听器
 */
public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;//本页面当前activity
	private ListPreference preference;//设置项列表

	public EndTimeChangeListener(LocalSettingsActivity a, ListPreference p) {
		activity = a;
		preference = p;
	}

	/**
	 * For a chosen value "22" the summary becomes "22" plus the hour resource text. obj is cast to
	 * String before use.
	 */
	@Override
	public final boolean onPreferenceChange(Preference preference2, Object obj) {
		//重新设定设置项summary
		preference.setSummary((String) obj + activity.getString(R.string.hour));
		SharedPreferences preferences = activity.getSharedPreferences(
				"cn.ralrotra.client2177676_preferences", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("endtime", (String) obj);
		editor.commit();
		return true;
	}
}

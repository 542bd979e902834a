package unnamed;

import android.content.Context;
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

	public EndTimeChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
		//重新设定设置项summary
		preference.setSummary((String) newValue + activity.getString(R.string.hour));
		SharedPreferences preferences = activity.getSharedPreferences(
				"cn.ralrotra.client2177676_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		return true;
	}
}

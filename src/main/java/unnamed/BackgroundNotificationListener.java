/*
 * Reacts to the background-notification checkbox on the settings screen. It starts or stops the
 * polling service that matches the configured cycle type, updates the checkbox summary, and saves
 * the choice under "bgnotification".
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2177676.CheckNewService;
import cn.ralrotra.client2177676.LocalSettingsActivity;
import cn.ralrotra.client2177676.R;
import cn.ralrotra.push.TuisongService;

/**
 * 设置页面中，后台服务改变时触发的事件监听器
 */
public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;//当前activity
	private CheckBoxPreference preference;//多选列表
	
	//构造函数获得当前activity和多选列表
	public BackgroundNotificationListener(LocalSettingsActivity a, CheckBoxPreference p) {
		activity = a;
		preference = p;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object obj) {
		// Mode 0 is private mode, and this is the same preferences file that the other settings
		// listeners write to.
		SharedPreferences preferences = activity.getSharedPreferences(
				"cn.ralrotra.client2177676_preferences", 0);
		SharedPreferences.Editor editor = preferences.edit();
		//改变设置状态
		boolean scheck = ((Boolean) obj).booleanValue();
		// The new checked state arrives as a Boolean in obj. The preference still holds its old
		// value while this runs.
		if (scheck) {
			//勾选
			if (activity.getString(R.string.cycle_type).equals("http")) {
				Intent service = new Intent(activity, CheckNewService.class);
				activity.startService(service);
			}
			if (activity.getString(R.string.cycle_type).equals("socket")) {
				Intent service = new Intent(activity, TuisongService.class);
				activity.startService(service);
			}
			((CheckBoxPreference) preference)
					.setSummary(activity
							.getString(R.string.setting_notification_on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (activity.getString(R.string.cycle_type).equals("http")) {
				Intent service = new Intent(activity, CheckNewService.class);
				activity.stopService(service);
			}
			if (activity.getString(R.string.cycle_type).equals("socket")) {
				Intent service = new Intent(activity, TuisongService.class);
				activity.stopService(service);
			}
			((CheckBoxPreference) preference)
					.setSummary(activity
							.getString(R.string.setting_notification_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the preference framework store the new checked state as well.
		return true;
	}
}

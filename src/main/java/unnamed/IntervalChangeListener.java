/*
 * Handles a change of the polling interval. It finds the label for the chosen value, shows that
 * label as the summary, and stores the value under "interval". In http mode it also restarts
 * CheckNewService.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2177676.CheckNewService;
import cn.ralrotra.client2177676.LocalSettingsActivity;
import cn.ralrotra.client2177676.R;

/**
 * 设置界面中间隔改变时触发的事件监听器
 */
public final class IntervalChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;//本页面的activity
	private ListPreference preference;//设置项列表

	/**
	 * 构造函数
	 * @param a 当前activity
	 * @param p 设置项列表
	 */
	public IntervalChangeListener(LocalSettingsActivity a, ListPreference p) {
		activity = a;
		preference = p;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object obj) {
		// Only the first three entries of intervalValues are searched, and loc becomes the index
		// of the match. For example, the value at index 1 selects intervalLabels[1].
		int loc = 0;
		//查找选择索引值
		for (loc = 0; loc < 3; loc++) {
			if (activity.intervalValues[loc].equals(obj)) {
				break;
			}
		}
		//重新设置summary
		preference.setSummary(activity.intervalLabels[loc]);
		//准备设置
		SharedPreferences preferences = activity.getSharedPreferences(
				"cn.ralrotra.client2177676_preferences", 0);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putString("interval", (String) obj);
		editor.commit();
		//如果是http连通方式
		if (activity.getString(R.string.cycle_type).equals("http")) {
			//停止服务
			Intent service = new Intent(activity, CheckNewService.class);
			// The service is stopped and then started again after the new interval is committed.
			activity.stopService(service);
			//重新开启
			service = new Intent(activity, CheckNewService.class);
			activity.startService(service);
		}
		return true;
	}
}

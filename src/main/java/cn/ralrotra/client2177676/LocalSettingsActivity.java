package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The notification settings: background notification on/off, the check interval, the hours
 * between which checks are made, and vibration.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalValues;
    public String[] intervalLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalLabels = getResources().getStringArray(R.array.interval_labels);

        CheckBoxPreference bgnotification = (CheckBoxPreference) findPreference("bgnotification");
        bgnotification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, bgnotification));
        ListPreference interval = (ListPreference) findPreference("interval");
        interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
        ListPreference starttime = (ListPreference) findPreference("starttime");
        starttime.setOnPreferenceChangeListener(new StartTimeChangeListener(this, starttime));
        ListPreference endtime = (ListPreference) findPreference("endtime");
        endtime.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endtime));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
    }
}

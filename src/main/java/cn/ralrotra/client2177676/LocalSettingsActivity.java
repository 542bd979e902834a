/*
 * Builds the notification preference screen from the settings XML and gives each of its five
 * preferences its own change listener, built with this activity and that preference. The interval
 * arrays are loaded from resources before the listeners are created. Analytics follow the
 * statistical_source string: "1" opens and closes NdAnalytics sessions in onResume and onPause,
 * and "2" starts a LogUtil session in onCreate, then resumes and pauses it.
 */
package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.nd.analytics.NdAnalytics;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.LogUtil;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The notification settings: background notification on/off, the check interval, the hours
 * between which checks are made, and vibration.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    /**
     * Filled in onCreate from R.array.interval_values and stay null until then; they are public so
     * code given this activity can read them.
     */
    public String[] intervalValues;
    public String[] intervalLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getString(R.string.statistical_source).equals("2")) {
            LogUtil.startSession(this);
        }
        // Must run before the findPreference calls, which find nothing until the XML is added.
        addPreferencesFromResource(R.xml.settings);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalLabels = getResources().getStringArray(R.array.interval_labels);

        // Each key must exist in the settings XML with this preference type, or the cast or the
        // listener call fails.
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

    @Override
    protected void onResume() {
        super.onResume();
        if (getString(R.string.statistical_source).equals("1")) {
            NdAnalytics.onStartSession(this);
        } else if (getString(R.string.statistical_source).equals("2")) {
            LogUtil.resumeSession(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getString(R.string.statistical_source).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.statistical_source).equals("2")) {
            LogUtil.pauseSession(this);
        }
    }
}

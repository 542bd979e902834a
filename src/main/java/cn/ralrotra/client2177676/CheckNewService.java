/*
 * Background service that schedules a repeating wake-up alarm when background notification is on.
 * The alarm broadcasts to CheckAlarmReceiver with this app's AppID, and the service cancels it
 * when destroyed. Binding returns a CheckNewBinder.
 */
package cn.ralrotra.client2177676;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.CheckNewBinder;
import unnamed.LogUtil;

public class CheckNewService extends Service {

    /**
     * The default check period in milliseconds; 21600000 ms is six hours. onCreate overwrites it
     * with the saved "interval" preference, which must hold a plain long.
     */
    private static long interval = 21600000L ;

    private AlarmManager alarmManager = null;
    private PendingIntent pendingIntent = null;

    private final IBinder binder = new CheckNewBinder(this);

    @Override
    public IBinder onBind(Intent intent)
    {
        LogUtil.log("CheckNewService", "service onBind");
        return this.binder;
    }

    @Override
    public void onCreate() {

        LogUtil.log("CheckNewService", "service create");
        SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client2177676_preferences",android.content.Context.MODE_PRIVATE);

        if (!prefs.getBoolean("bgnotification", getString(R.string.enable_notification_default).equals("1")))
        {
            LogUtil.log("CheckNewService", "service:bgnotification false");
            return;
        }
        LogUtil.log("CheckNewService", "startING");

        interval=Long.parseLong(prefs.getString("interval",String.valueOf(interval)));

        LogUtil.log("CheckNewService", "interval:" + interval);
        Intent intent = new Intent(this, CheckAlarmReceiver.class);
        intent.putExtra("AppID", "cn.ralrotra.client2177676");
        alarmManager = (AlarmManager) this.getSystemService(this.ALARM_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so a
        // later setRepeating replaces the alarm instead of adding another.
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Starting at the current elapsed time fires the first check at once and then one every
        // interval ms, waking the device if it is asleep.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), interval, pendingIntent);
    }

    @Override
    public void onDestroy() {
        LogUtil.log("CheckNewService", "onDestroy");
        // Both fields stay null when onCreate returned early, and then there is no alarm to
        // cancel.
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
        super.onDestroy();
    }

}

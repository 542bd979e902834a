/*
 * Handles two kinds of broadcasts. One kind has the action "android.cn.zhui.push" plus the app_id
 * string and carries pushed content in its extras. When background notification is on and the
 * current hour is inside the configured window, that content is posted as a notification that
 * opens AlarmAlert. Any other action checks the same setting and the saved login. With both
 * present it starts the polling service that push_source names; otherwise it kills the app's own
 * process.
 */
package cn.ralrotra.client2177676;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.NotificationData;
import unnamed.LoginSession;
import unnamed.LogUtil;

public class BootReceiver extends BroadcastReceiver {
    /**
     * Fetched on the first push broadcast and reused by later ones on the same receiver instance.
     */
    private NotificationManager notificationManager = null;
    @Override
    public void onReceive(Context context, Intent intent) {


        LogUtil.log("TuisongService", "in BootReceivce");
        LogUtil.log("TuisongService","android.cn.zhui.push"+context.getString(R.string.app_id));
        // The expected action is built from the app_id resource, so each app build reacts only to
        // its own push action; every other action takes the else branch.
        if(intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.app_id)))
        {
            if(notificationManager==null)notificationManager =(NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
            SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client2177676_preferences", android.content.Context.MODE_PRIVATE);
            // The hour window is stored as strings with defaults 7 and 20, and both ends are
            // inclusive. With the defaults a push at 20:59 is shown, while one at 21:00 or 6:59 is
            // dropped.
            int start = Integer.parseInt(prefs.getString("starttime", "7"));
            int end = Integer.parseInt(prefs.getString("endtime", "20"));
            boolean vibrate=prefs.getBoolean("vibrate", false);
            Format formatter = new SimpleDateFormat("HH");
            int hour=Integer.parseInt(formatter.format(new Date()));
            // The setting's default comes from the enable_notification_default resource and counts
            // as on only when that string is exactly "1".
            if (hour < start || hour > end ||
                    !prefs.getBoolean("bgnotification", context.getString(R.string.enable_notification_default).equals("1"))
                    )
            {
                return;
            }

            Bundle b=intent.getExtras();
            NotificationData data = new NotificationData();

            data.scId=b.getInt("SCID");
            data.softId=b.getInt("SoftID");
            data.newLastId=b.getLong("NewLastID");
            data.newContent=b.getString("NewContent");
            data.zhuiType=b.getInt("ZhuiType");
            data.zhuiId=b.getInt("ZhuiID");

            // FLAG_ONGOING_EVENT is assigned first and FLAG_AUTO_CANCEL is OR-ed in below, so the
            // notification carries both flags. When vibrate is on, DEFAULT_ALL adds vibration and
            // lights on top of the sound.
            Notification n = new Notification(R.drawable.icon, context.getString(R.string.notification_new_content),System.currentTimeMillis());
            n.flags=Notification.FLAG_ONGOING_EVENT;
            if(vibrate)
                n.defaults=Notification.DEFAULT_ALL;
            else
                n.defaults=Notification.DEFAULT_SOUND;

            n.flags|=Notification.FLAG_AUTO_CANCEL;


            // The six values are copied back under the same keys, so AlarmAlert receives exactly
            // what the push carried. A key missing from the push arrives as 0 or null.
            Intent alertIntent = new Intent(context, AlarmAlert.class);
            Bundle alertExtras=new Bundle();
            alertExtras.putInt("SCID",data.scId);
            alertExtras.putInt("SoftID", data.softId);
            alertExtras.putLong("NewLastID", data.newLastId);
            alertExtras.putString("NewContent", data.newContent);
            alertExtras.putInt("ZhuiType", data.zhuiType);
            alertExtras.putInt("ZhuiID", data.zhuiId);

            alertIntent.putExtras(alertExtras);
            alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The request code and the notification id are both R.string.app_name, so a new push
            // replaces the previous notification instead of adding another. FLAG_UPDATE_CURRENT
            // puts the latest content into the extras of the existing PendingIntent.
            PendingIntent contentIntent = PendingIntent.getActivity(context,R.string.app_name, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            n.setLatestEventInfo(context, context.getString(R.string.app_name),data.newContent, contentIntent);
            notificationManager.notify(R.string.app_name, n);
        }
        else
        {
            LogUtil.log("CheckNewService", "program start");
            SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client2177676_preferences", android.content.Context.MODE_PRIVATE);
            SharedPreferences loginPrefs = context.getSharedPreferences("login", android.content.Context.MODE_PRIVATE);
            //后台通知已开启且用户已登录时,启动未运行的服务
            if (prefs.getBoolean("bgnotification", context.getString(R.string.enable_notification_default).equals("1")))
            {
                String loginstr = loginPrefs.getString("loginstr", "");
                if (!"".equals(loginstr))
                {
                    LogUtil.log("CheckNewService", "user has login");
                    // The saved login string is placed in LoginSession before either service is
                    // started.
                    LoginSession.loginString=loginstr;
                    // The value "http" starts CheckNewService and "socket" starts TuisongService,
                    // each only if it is not already running; any other value starts neither.
                    if (context.getString(R.string.push_source).equals("http") && !main.isServiceRunning(context, "cn.ralrotra.client2177676.CheckNewService"))
                        context.startService(new Intent("cn.ralrotra.client2177676.CheckNewService").setPackage(context.getPackageName()));
                    if (context.getString(R.string.push_source).equals("socket") && !main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))
                        context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));
                } else
                {
                    LogUtil.log("CheckNewService", "user has no login");
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            } else
            {
                LogUtil.log("CheckNewService", "bgnotification is false");
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }

    }


}

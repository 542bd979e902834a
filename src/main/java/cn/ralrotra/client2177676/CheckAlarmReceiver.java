/*
 * Runs on each alarm broadcast and decides whether to start a content check. It stops when
 * background notification is off, when the AppID extra is absent or names another app, or when no
 * usable network is up. It also stops when the current hour falls outside the starttime to endtime
 * window. Otherwise it starts a CheckNewContentThread with itself and the context, after setting
 * the public notificationManager that the thread can reach through the receiver.
 */
package cn.ralrotra.client2177676;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CheckNewContentThread;
import unnamed.LogUtil;

public class CheckAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {

        // Kept in a field because the network check below reads this.context.
        this.context = context;

        LogUtil.log("CheckNewService", "CheckAlarmReceiver:onReceive");
        notificationManager =(NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);


        SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client2177676_preferences",android.content.Context.MODE_PRIVATE);

        if (!prefs.getBoolean("bgnotification", context.getString(R.string.enable_notification_default).equals("1")))return;

        // Missing extras make getExtras() return null and throw here. The catch then ends the
        // broadcast without writing a log.
        try
        {
            String appId = intent.getExtras().getString("AppID");
            if (appId == null)
            {
                LogUtil.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
                return;
            }
            else if (appId != null && !appId.equals("cn.ralrotra.client2177676"))
            {
                LogUtil.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + appId);
                return;
            }
        }
        catch(Exception ex)
        {
            return;
        }

        // The hour window is inclusive at both ends: with the defaults 7 and 20, checks run from
        // 7:00 through 20:59.
        int start = Integer.parseInt(prefs.getString("starttime", "7"));
        int end = Integer.parseInt(prefs.getString("endtime", "20"));
        LogUtil.log("CheckNewService", "starttime:"+start+",endtime"+end);
        Format formatter = new SimpleDateFormat("HH");

        int hour=Integer.parseInt(formatter.format(new Date()));

        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(this.context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) this.context.getSystemService(this.context.TELEPHONY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean connected = false;
        // The device counts as connected only when background data is allowed and the active
        // network is Wi-Fi, or mobile with a known subtype and not roaming. Any other network type
        // stays disconnected.
        if (networkInfo != null && cm.getBackgroundDataSetting()) {
            int netType = networkInfo.getType();
            int netSubtype = networkInfo.getSubtype();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                connected = networkInfo.isConnected();
            } else if (netType == ConnectivityManager.TYPE_MOBILE
                    && netSubtype > 0 && !tm.isNetworkRoaming()) {
                connected = networkInfo.isConnected();
            }

        }
        if(!connected)
        {
            LogUtil.log("CheckNewService", "Network not connect");
        }
        else if(hour<start || hour>end)
        {
            LogUtil.log("CheckNewService", "Time error");
        }
        else
        {
            new CheckNewContentThread(this, context).start();
        }


    }

    private Context context;
    public NotificationManager notificationManager;

    public static int alarmCount=0;


}
